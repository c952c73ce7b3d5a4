package transmutation;

import ic2.api.IElectricItem;

import unnamed.ix;
import unnamed.pr;
import unnamed.rj;

/**
 * Accepts only energy-providing electric items at or below the machine's power tier; holds one
 * item.
 */
public class SlotEnergyProvider extends pr
{
	public SlotEnergyProvider(ix inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean a(rj itemstack)
	{
		if(itemstack == null || !(itemstack.b() instanceof IElectricItem))
		{
			return false;
		}
		IElectricItem item = (IElectricItem)itemstack.b();
		// The cast assumes this slot is only ever attached to an accelerator.
		return item.canProvideEnergy() && item.getTier() <= ((TileEntityAccelerator)c).powerTier;
	}
	
	@Override
	public int a()
	{
		return 1;
	}
}
