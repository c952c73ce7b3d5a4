/*
 * Upgrade slot that takes only stacks matching the storage or transformer upgrade items, and it
 * refuses null stacks.
 */
package transmutation;

import unnamed.IInventory;
import unnamed.Slot;
import unnamed.ItemStack;

public class SlotMachineUpgrade extends Slot
{
	public SlotMachineUpgrade(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean isItemValid(ItemStack itemstack)
	{
		if(itemstack == null)
		{
			return false;
		}
		
		if(itemstack.isItemEqual(Transmutation.storage) || itemstack.isItemEqual(Transmutation.transformer))
		{
			return true;
		}
		
		return false;
	}
}
