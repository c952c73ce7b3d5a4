/*
 * Output slot that refuses every insertion, so players can only take items out.
 */
package transmutation;

import unnamed.IInventory;
import unnamed.Slot;
import unnamed.ItemStack;

public class SlotOutput extends Slot
{
	public SlotOutput(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean isItemValid(ItemStack itemstack)
	{
		return false;
	}
}
