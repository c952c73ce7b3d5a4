/*
 * Input slot that accepts only the seven items Elements knows, matched by shiftedIndex, up to 64
 * per stack. When its contents change, it passes its own index to the accelerator's
 * onInventoryChanged, or falls back to markDirty for any other inventory.
 */
package transmutation;

import unnamed.IInventory;
import unnamed.Slot;
import unnamed.Item;
import unnamed.ItemStack;

public class SlotInput extends Slot
{
	private int[] validItems = {Item.ingotIron.shiftedIndex, Item.coal.shiftedIndex, Item.ingotGold.shiftedIndex, Item.gunpowder.shiftedIndex, Transmutation.ICUranium.shiftedIndex, Transmutation.copper.shiftedIndex, Transmutation.tin.shiftedIndex};
	/**
	 * Kept so that onSlotChanged can report which slot changed.
	 */
	private int index;
	
	public SlotInput(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
		this.index = index;
	}

	@Override
	public boolean isItemValid(ItemStack itemstack)
	{
		if(itemstack != null)
		{
			int item = itemstack.getItem().shiftedIndex;
			for(int i = 0; i < validItems.length; i++)
			{
				if(item == validItems[i]) return true;
			}
			
			return false;
		}
		
		return false;
	}
	
	@Override
    public void onSlotChanged()
    {
		if(inventory instanceof TileEntityAccelerator)
		{
			((TileEntityAccelerator)inventory).onInventoryChanged(index);
		}
		else
		{
			this.inventory.markDirty();
		}
    }
	
	@Override
	public int getSlotStackLimit()
	{
		return 64;
	}
}
