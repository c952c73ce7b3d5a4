/*
 * Client-side reader for the accelerator sync packets that ServerPacketHandler builds. It reads
 * the fields in the writer's order and looks up the tile at the given position in the client
 * world. It copies energy and progress, and for type 1 also facing and working state, then marks
 * the block for update so its textures are redrawn.
 */
package transmutation;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import unnamed.TileEntity;
import unnamed.INetworkManager;
import unnamed.Packet250CustomPayload;
import unnamed.World;

public class PacketHandler implements IPacketHandler
{
	@Override
	  public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
	  {
	    byte facing = 0;
	    boolean isActive = false;
	    
	    ByteArrayDataInput dat = ByteStreams.newDataInput(packet.data);
	    
	    // Packet type
	    int id = dat.readInt();
	    
	    // x, y, z
	    int x = dat.readInt();
	    int y = dat.readInt();
	    int z = dat.readInt();
	    
	    // currentEnergy and progress
	    int energy = dat.readInt();
	    int progress = dat.readInt();
	    
	    // 1 is the initial packet, which also carries facing and working state
	    if (id == 1)
	    {
	      facing = dat.readByte();
	      isActive = dat.readBoolean();
	    }
	    
	    World world = FMLClientHandler.instance().getClient().theWorld;
	    
	    // A packet whose position holds no accelerator tile is read in full and then dropped.
	    TileEntity tile = world.getBlockTileEntity(x, y, z);
	    
	    if (tile instanceof TileEntityAccelerator)
	    {
	      TileEntityAccelerator te = (TileEntityAccelerator)tile;
	      
	      if (id == 1)
	      {
	        te.setFacing(facing);
	      }
	      
	      te.currentEnergy = energy;
	      te.progress = progress;
	      
	      if (id == 1)
	      {
	        te.setWorking(isActive);
	      }
	      
	      world.markBlockForUpdate(x, y, z);
	    }
	  }
}
