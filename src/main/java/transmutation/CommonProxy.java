/*
 * Holds the texture paths, a side check and the GUI handler. The handler turns a GUI request at a
 * block position into a ContainerAccelerator on the server or a GuiAccelerator on the client. Here
 * loadTextures does nothing, and ClientProxy overrides it.
 */
package transmutation;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.TileEntity;
import unnamed.EntityPlayer;
import unnamed.World;

public class CommonProxy implements IGuiHandler
{
	public static String BLOCK_TEXTURE = "/transmutation/gfx/Blocks.png";
	public static String GUI_TEXTURE = "/transmutation/gfx/Accelerator_Gui.png";
	
	public void loadTextures()
	{
	}
	
	public boolean isClient()
	{
		// True only when FML reports the client as the effective side.
		Side side = FMLCommonHandler.instance().getEffectiveSide();
		
		if(side == Side.CLIENT)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player,
			World world, int x, int y, int z)
	{
		// Both GUI factories return null unless blockExists() on the world is true for the position and the
		// tile is an accelerator; the ID is ignored.
		if(world.blockExists(x, y, z))
		{
			TileEntity tile = world.getBlockTileEntity(x, y, z);
			
			if(tile instanceof TileEntityAccelerator)
			{
				return new ContainerAccelerator((TileEntityAccelerator)tile, player.inventory);
			}
		}
		
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player,
			World world, int x, int y, int z)
	{
		if(world.blockExists(x, y, z))
		{
			TileEntity tile = world.getBlockTileEntity(x, y, z);
			
			if(tile instanceof TileEntityAccelerator)
			{
				// GuiAccelerator builds its own ContainerAccelerator, so both sides use the same
				// slot indices.
				return new GuiAccelerator(player.inventory, ((TileEntityAccelerator)tile));
			}
		}
		
		return null;
	}
}
