package transmutation;

import unnamed.ix;
import unnamed.pr;
import unnamed.rh;
import unnamed.rj;

/**
 * Accepts only the known element items, compared by item id.
 */
public class SlotInput extends pr
{
	private int[] validItems = {rh.o.bT, rh.m.bT, rh.p.bT, rh.M.bT, Transmutation.ICUranium.bT, Transmutation.copper.bT, Transmutation.tin.bT};
	private int index;
	
	public SlotInput(ix inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
		this.index = index;
	}

	@Override
	public boolean a(rj itemstack)
	{
		if(itemstack != null)
		{
			int item = itemstack.b().bT;
			for(int i = 0; i < validItems.length; i++)
			{
				if(item == validItems[i]) return true;
			}
			
			return false;
		}
		
		return false;
	}
	
	@Override
    public void e()
    {
		// Notifies the accelerator with this slot's index so it can react to the specific slot.
		if(c instanceof TileEntityAccelerator)
		{
			((TileEntityAccelerator)c).onInventoryChanged(index);
		}
		else
		{
			this.c.d();
		}
    }
	
	@Override
	public int a()
	{
		return 64;
	}
}
