/*
 * Slot for one IC2 electric item that can provide energy at or below the accelerator's powerTier.
 * Its inventory must be a TileEntityAccelerator, because it is cast to read the tier.
 */
package transmutation;

import ic2.api.IElectricItem;

import unnamed.IInventory;
import unnamed.Slot;
import unnamed.ItemStack;

public class SlotEnergyProvider extends Slot
{
	public SlotEnergyProvider(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean isItemValid(ItemStack itemstack)
	{
		if(itemstack == null || !(itemstack.getItem() instanceof IElectricItem))
		{
			return false;
		}
		IElectricItem item = (IElectricItem)itemstack.getItem();
		return item.canProvideEnergy() && item.getTier() <= ((TileEntityAccelerator)inventory).powerTier;
	}
	
	@Override
	public int getSlotStackLimit()
	{
		return 1;
	}
}
