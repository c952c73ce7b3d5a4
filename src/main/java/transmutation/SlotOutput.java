package transmutation;

import unnamed.ix;
import unnamed.pr;
import unnamed.rj;

/**
 * Output only: the player can take items but nothing can be placed.
 */
public class SlotOutput extends pr
{
	public SlotOutput(ix inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean a(rj itemstack)
	{
		return false;
	}
}
