package transmutation;

import ic2.api.IElectricItem;

import unnamed.of;
import unnamed.og;
import unnamed.ov;
import unnamed.pr;
import unnamed.rj;

/**
 * Slots 0-8 are the machine (target, energy, two inputs, output, four upgrades); the player
 * inventory follows at 9-44.
 */
public class ContainerAccelerator extends ov
{
	private TileEntityAccelerator tile;
	public int currentEnergy;
	public int adjustedMaxEnergy;
	
	public ContainerAccelerator(TileEntityAccelerator tile, of inventoryPlayer)
	{
		this.tile = tile;
		// -1 is a sentinel meaning no value received yet.
		currentEnergy = -1;
		adjustedMaxEnergy = -1;
		a(new SlotInput(this.tile, Transmutation.slotTarget, 6, 6));
		a(new SlotEnergyProvider(this.tile, Transmutation.slotEnergyProvider, 51, 57));
		a(new SlotInput(this.tile, Transmutation.slotInput, 41, 20));
		a(new SlotInput(this.tile, Transmutation.slotInput1, 61, 20));
		a(new SlotOutput(this.tile, Transmutation.slotOutput, 116, 35));
		for(int i = 0; i < 4; i++)
		{
			// Four consecutive upgrade indices starting at slotUpgrades, stacked 18 pixels apart.
			a(new SlotMachineUpgrade(this.tile, Transmutation.slotUpgrades + i, 152, 8 + i * 18));
		}

		bindPlayerInventory(inventoryPlayer);
	}
	
	  /**
	   * Shift-click transfer: machine slots go to the player inventory, player items are routed by
	   * kind.
	   */
	  @Override
	  public rj b(int i)
	  {
	    rj itemstack = null;
	    pr slot = (pr) b.get(i);
	    
	    if(slot != null && slot.d())
	    {
	      rj stack = slot.c();
	      itemstack = stack.l();
	      
	      // Slots 0-8 belong to the machine, the player inventory starts at 9
	      if(i <= 8)
	      {
	          if(!a(stack, 9, b.size(), true))
	          {
	            if(i == 0)
	            {
	              tile.onInventoryChanged(Transmutation.slotTarget);
	            }
	            
	            return null;
	          }
	      } 
	      else if(i != 1 && i != 2 && i != 3)
	      {
	        if(Elements.getElementFor(stack.b()) != null)
	        {
	          // Element items go to the two input slots, 2 and 3.
	          if(!a(stack, 2, 4, false))
	          {
	            tile.onInventoryChanged(Transmutation.slotInput);
	            return null;
	          }
	        }
	        else if(stack.a(Transmutation.storage) || stack.a(Transmutation.transformer))
	        {
	          // Upgrade items go to slots 5-8.
	          if(!a(stack, 5, 9, false))
	          {
	            return null;
	          }
	        }
	        else if(stack.b() instanceof IElectricItem)
	        {
	          IElectricItem item = (IElectricItem) stack.b();
	          
	          // Only energy-providing items at or below the machine tier fit the energy slot,
	          // matching SlotEnergyProvider.
	          if(item.canProvideEnergy() && item.getTier() <= tile.powerTier)
	          {
	            if(!a(stack, 1, 2, false))
	            {
	              return null;
	            }
	          }
	        }
	        else
	        {
	          // Any other item is refused.
	          return null;
	        }
	      }
	      
	      if(stack.a == 0)
	      {
	        slot.d(null);
	      }
	      else
	      {
	        slot.e();
	      }
	    }
	    
	    return itemstack;
	  }
	  
	  @Override
	  public boolean c(og entityPlayer)
	  {
	    return tile.a(entityPlayer);
	  }
	  
	  public void bindPlayerInventory(of inventoryPlayer)
	  {
	    for (int i = 0; i < 3; i++)
	    {
	      for (int j = 0; j < 9; j++)
	      {
	        // Player inventory indices 9-35 form the 3x9 grid; 0-8 are the hotbar below.
	        a(new pr(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 
	          84 + i * 18));
	      }
	    }
	        
	    for (int i = 0; i < 9; i++)
	    {
	      a(new pr(inventoryPlayer, i, 8 + i * 18, 142));
	    }
	  }
}
