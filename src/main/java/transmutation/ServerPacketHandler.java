/*
 * Builds the accelerator sync payloads on the Transmutation channel and sends them to nearby
 * clients. PacketHandler reads them back in the same field order, and incoming packets on this
 * side are ignored.
 */
package transmutation;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.INetworkManager;
import unnamed.Packet250CustomPayload;
import unnamed.Packet;
import unnamed.World;

public class ServerPacketHandler implements IPacketHandler 
{
	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) 
	{
	}
	
	public static Packet getPacket(TileEntityAccelerator tile) 
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dat = new DataOutputStream(bos);
		try 
		{
			// Type 0 is six ints, 24 bytes in all: type, x, y, z, energy and progress.
			dat.writeInt(0);
			dat.writeInt(tile.xCoord);
			dat.writeInt(tile.yCoord);
			dat.writeInt(tile.zCoord);
			dat.writeInt(tile.currentEnergy);
			dat.writeInt(tile.progress);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		Packet250CustomPayload pkt = new Packet250CustomPayload();
		pkt.channel = "Transmutation";
		pkt.data = bos.toByteArray();
		// length is set to the payload's byte count.
		pkt.length = bos.size();
		return pkt;
	}
	
	public static Packet getInitialPacket(TileEntityAccelerator tile)
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dat = new DataOutputStream(bos);
		try
		{
			// Type 1 repeats the type 0 layout and appends a facing byte and a working boolean, 26
			// bytes in all.
			dat.writeInt(1);
			dat.writeInt(tile.xCoord);
			dat.writeInt(tile.yCoord);
			dat.writeInt(tile.zCoord);
			dat.writeInt(tile.currentEnergy);
			dat.writeInt(tile.progress);
			dat.writeByte(tile.getFacing());
			dat.writeBoolean(tile.canWork());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		Packet250CustomPayload pkt = new Packet250CustomPayload();
		pkt.channel = "Transmutation";
		pkt.data = bos.toByteArray();
		pkt.length = bos.size();
		return pkt;
	}
	
	public static void sendPacketToClientsWithinRadius(Packet packet, World worldObj, int x, int y, int z, double radius)
	{
		try
		{
			// Reaches players within the radius of the point in the tile's dimension; any
			// exception is printed and the send is skipped.
			PacketDispatcher.sendPacketToAllAround(x, y, z, radius, worldObj.provider.dimensionId, packet);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
