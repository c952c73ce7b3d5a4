/*
 * Machine block for the accelerator. Its TileEntityAccelerator holds all state: facing, working
 * state and inventory. Placing the block stores a facing taken from the placer's yaw, and texture
 * lookup reads that facing and canWork() to pick an index for each side. Right-clicking opens GUI
 * 0 through the Transmutation instance, and CommonProxy turns that into a container or a screen.
 * Breaking the block spills every stored stack, and while canWork() is true the client shows smoke
 * above the top face.
 */
package transmutation;

import java.util.Random;

import unnamed.Material;
import unnamed.Block;
import unnamed.BlockContainer;
import unnamed.TileEntity;
import unnamed.NBTTagCompound;
import unnamed.MathHelper;
import unnamed.IInventory;
import unnamed.EntityLiving;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.CreativeTabs;
import unnamed.ItemStack;
import unnamed.World;
import unnamed.IBlockAccess;

public class BlockAccelerator extends BlockContainer
{
	private Random random = new Random();

	public BlockAccelerator(int id, int texture)
	{
		super(id, texture, Material.iron);
		setHardness(2.0F);
		setStepSound(Block.soundMetalFootstep);
		setBlockName("blockAccelerator");
		setResistance(5.0F);
		setCreativeTab(CreativeTabs.tabMisc);
	}

	public TileEntity createNewTileEntity(World world)
	{
		return new TileEntityAccelerator();
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving entityliving)
	{
		byte direction = 0;
		
		// Yaw is turned into a quarter-turn index 0-3. Yaw 90 gives 90*4/360+0.5 = 1.5, which
		// floors to 1; yaw -90 gives -0.5, which floors to -1, and &3 maps that to 3. Each index
		// is then mapped to a horizontal side number, which getBlockTexture treats as the front.
		int facing = MathHelper.floor_double(entityliving.rotationYaw * 4F / 360F + 0.5) & 3;
		
		if (facing == 0) direction = 2;
		if (facing == 1) direction = 5;
		if (facing == 2) direction = 3;
		if (facing == 3) direction = 4;

		TileEntity te = world.getBlockTileEntity(x, y, z);
		
		// The facing is written to the tile and the block is marked for update so the new front is
		// redrawn.
		if (te != null && te instanceof TileEntityAccelerator)
		{
			((TileEntityAccelerator)te).setFacing(direction);
			world.markBlockForUpdate(x, y, z);
		}
	}
	
	public int getBlockTexture(IBlockAccess iblockReader, int x, int y, int z, int side)
	{
		TileEntity te = iblockReader.getBlockTileEntity(x, y, z);
		TileEntityAccelerator tile = null;
		
		if (te != null && te instanceof TileEntityAccelerator)
		{
			tile = (TileEntityAccelerator)te;
		}
		
		// The bottom is checked first, then the stored front, then the top, whose index depends on
		// canWork(). Any other side, or the top when no tile is found, gets index 2; for example,
		// facing 5 makes side 5 return 3.
		if (side == 0)
		{
			return 0;
		}
		if (tile != null && side == tile.getFacing())
		{
			return 3;
		}
		if (side == 1 && tile != null)
		{
			return !tile.canWork() ? 1 : 17;
		}
		return 2;
	}

	/**
	 * Used when no tile can be read, and side 3 is drawn as the front.
	 */
	public int getBlockTextureFromSide(int side)
	{
		switch (side)
		{
			case 0:
				return 0;
			case 1:
				return 1;
			case 3:
				return 3;
		}
		return 2;
	}

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer entityplayer, int orientation, float offsetX, float offsetY, float offsetZ)
	{
		TileEntity te = world.getBlockTileEntity(x, y, z);
		
		// Returning false when isSneaking() is true on the player lets the click pass through instead of
		// opening the GUI.
		if(entityplayer.isSneaking())
		{
			return false;
		}
		if (te == null || !(te instanceof TileEntityAccelerator))
		{
			// A block without an accelerator tile still reports the click as handled but opens
			// nothing.
			return true;
		}
		// The GUI is opened only when world.isRemote is false; the other side still reports the click as
		// handled.
		if (world.isRemote)
		{
			return true;
		}
		else
		{
			entityplayer.openGui(Transmutation.instance, 0, world, x, y, z);
			return true;
		}
	}
	
	@Override
	public void breakBlock(World world, int xCoord, int yCoord, int zCoord, int idP, int metaDataP)
	{
		TileEntityAccelerator tileentity = (TileEntityAccelerator)world.getBlockTileEntity(xCoord, yCoord, zCoord);
		
		if (tileentity != null)
		{
			// The drops run first, while the tile entity can still be read, and only then does
			// super.breakBlock run.
			dropContents(0, tileentity, world, tileentity.xCoord, tileentity.yCoord, tileentity.zCoord);
		}
		super.breakBlock(world, xCoord, yCoord, zCoord, idP, metaDataP);
	}
	
	/**
	 * Spills slots from startSlot up to the inventory size as item entities; a nonzero startSlot
	 * raises the spawn point by one block.
	 */
	public void dropContents(int startSlot, IInventory inventory,
			World world, int xCoord, int yCoord,
			int zCoord)
	{
		for (int i = startSlot; i < inventory.getSizeInventory(); i++)
		{
			ItemStack itemstack = inventory.getStackInSlot(i);
			if(itemstack == null)
			{
				continue;
			}
			// Each stack gets one random point 0.1-0.9 blocks into the cell, and all the pieces
			// split from it start there.
			float offsetX = random.nextFloat() * 0.8F + 0.1F;
			float offsetY = random.nextFloat() * 0.8F + 0.1F;
			float offsetZ = random.nextFloat() * 0.8F + 0.1F;
			while(itemstack.stackSize > 0) 
			{
				// A stack leaves in pieces of 10-30 items, with the last piece capped at what
				// remains; a stack of 64 might split as 25, 30 and 9.
				int count = random.nextInt(21) + 10;
				if(count > itemstack.stackSize)
				{
					count = itemstack.stackSize;
				}
				itemstack.stackSize -= count;
				EntityItem entityitem = new EntityItem(world, 
						xCoord + offsetX, 
						yCoord + (startSlot > 0 ? 1 : 0) + offsetY, 
						zCoord + offsetZ, 
						new ItemStack(itemstack.itemID, count, itemstack.getItemDamage()));
				float motionScale = 0.05F;
				entityitem.motionX = (float)random.nextGaussian() * motionScale;
				entityitem.motionY = (float)random.nextGaussian() * motionScale + 0.2F;
				entityitem.motionZ = (float)random.nextGaussian() * motionScale;
				if(itemstack.hasTagCompound())
				{
					// The tag is copied so that each dropped piece carries its own NBT.
					entityitem.item.setTagCompound((NBTTagCompound) itemstack.getTagCompound().copy());
				}
				world.spawnEntityInWorld(entityitem);
			}
		}
	}
	
	public static boolean isActive(IBlockAccess world, int x, int y, int z)
	{
		return ((TileEntityAccelerator)world.getBlockTileEntity(x, y, z)).canWork();
	}
	
	@Override
	public void randomDisplayTick(World world, int x, int y, int z, Random random)
	{
		if (isActive(world, x, y, z))
		{
			// Positions start at the far corner and subtract 0.2-0.8, so the four puffs land
			// inside the block's x/z span and within 0.1 of its top face.
			float fX = x + 1.0f;
			float fY = y + 1.0f;
			float fZ = z + 1.0f;
			for (int i = 0; i < 4; i++)
			{
				float offX = -0.2f - random.nextFloat() * 0.6f;
				float offY = -0.1f + random.nextFloat() * 0.2f;
				float offZ = -0.2f - random.nextFloat() * 0.6f;
				world.spawnParticle("smoke", fX+offX, fY+offY, fZ+offZ, 0.0, 0.0, 0.0);
			}
		}
	}
	
	@Override
	public String getTextureFile() 
	{
		return CommonProxy.BLOCK_TEXTURE;
	}
}
