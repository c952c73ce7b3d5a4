package transmutation;

import unnamed.ix;
import unnamed.pr;
import unnamed.rj;

/**
 * Accepts only storage or transformer upgrades.
 */
public class SlotMachineUpgrade extends pr
{
	public SlotMachineUpgrade(ix inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean a(rj itemstack)
	{
		if(itemstack == null)
		{
			return false;
		}
		
		if(itemstack.a(Transmutation.storage) || itemstack.a(Transmutation.transformer))
		{
			return true;
		}
		
		return false;
	}
}
