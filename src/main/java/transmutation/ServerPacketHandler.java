package transmutation;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.az;
import unnamed.ce;
import unnamed.db;
import unnamed.up;

public class ServerPacketHandler implements IPacketHandler 
{
	/**
	 * Nothing is read from clients.
	 */
	@Override
	public void onPacketData(az manager, ce packet, Player player) 
	{
	}
	
	/**
	 * Type 0 packet: id, x, y, z, energy, progress, six ints in all.
	 */
	public static db getPacket(TileEntityAccelerator tile) 
	{
		DataOutputStream dat = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		dat = new DataOutputStream(bos);
		try 
		{
			dat.writeInt(0);
			dat.writeInt(tile.l);
			dat.writeInt(tile.m);
			dat.writeInt(tile.n);
			dat.writeInt(tile.currentEnergy);
			dat.writeInt(tile.progress);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		ce pkt = new ce();
		pkt.a = "Transmutation";
		pkt.c = bos.toByteArray();
		pkt.b = bos.size();
		return pkt;
	}
	
	/**
	 * Type 1 packet: as type 0 plus a facing byte and a working flag.
	 */
	public static db getInitialPacket(TileEntityAccelerator tile)
	{
		DataOutputStream dat = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		dat = new DataOutputStream(bos);
		try
		{
			dat.writeInt(1);
			dat.writeInt(tile.l);
			dat.writeInt(tile.m);
			dat.writeInt(tile.n);
			dat.writeInt(tile.currentEnergy);
			dat.writeInt(tile.progress);
			// Facing is written as a byte; it fits because it is 2-5.
			dat.writeByte(tile.getFacing());
			dat.writeBoolean(tile.canWork());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		ce pkt = new ce();
		pkt.a = "Transmutation";
		pkt.c = bos.toByteArray();
		pkt.b = bos.size();
		return pkt;
	}
	
	public static void sendPacketToClientsWithinRadius(db packet, up worldObj, int x, int y, int z, double radius)
	{
		try
		{
			// Sent only to players in this world's dimension within the radius.
			PacketDispatcher.sendPacketToAllAround(x, y, z, radius, worldObj.w.g, packet);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
