/*
 * Container for the accelerator screen on both sides. It lays out nine machine slots on the tile,
 * followed by the player's 36 inventory slots, and routes shift-clicks between them. The slot
 * classes decide what each machine position accepts, and canInteractWith defers to the tile.
 */
package transmutation;

import ic2.api.IElectricItem;

import unnamed.InventoryPlayer;
import unnamed.EntityPlayer;
import unnamed.Container;
import unnamed.Slot;
import unnamed.ItemStack;

public class ContainerAccelerator extends Container
{
	private TileEntityAccelerator tile;
	public int currentEnergy;
	public int adjustedMaxEnergy;
	
	public ContainerAccelerator(TileEntityAccelerator tile, InventoryPlayer inventoryPlayer)
	{
		this.tile = tile;
		currentEnergy = -1;
		adjustedMaxEnergy = -1;
		// transferStackInSlot depends on this index order: 0 is the target, 1 the energy item, 2-3
		// the inputs, 4 the output and 5-8 the upgrades.
		addSlotToContainer(new SlotInput(this.tile, Transmutation.slotTarget, 6, 6));
		addSlotToContainer(new SlotEnergyProvider(this.tile, Transmutation.slotEnergyProvider, 51, 57));
		addSlotToContainer(new SlotInput(this.tile, Transmutation.slotInput, 41, 20));
		addSlotToContainer(new SlotInput(this.tile, Transmutation.slotInput1, 61, 20));
		addSlotToContainer(new SlotOutput(this.tile, Transmutation.slotOutput, 116, 35));
		for(int i = 0; i < 4; i++)
		{
			addSlotToContainer(new SlotMachineUpgrade(this.tile, Transmutation.slotUpgrades + i, 152, 8 + i * 18));
		}

		bindPlayerInventory(inventoryPlayer);
	}
	
	  @Override
	  public ItemStack transferStackInSlot(int i)
	  {
	    ItemStack itemstack = null;
	    Slot slot = (Slot) inventorySlots.get(i);
	    
	    if(slot != null && slot.getHasStack())
	    {
	      ItemStack stack = slot.getStack();
	      itemstack = stack.copy();
	      
	      // Slots 0-8 belong to the machine, the player inventory starts at 9
	      if(i <= 8)
	      {
	          if(!mergeItemStack(stack, 9, inventorySlots.size(), true))
	          {
	            // A failed move out of the target slot still tells the tile that slot changed.
	            if(i == 0)
	            {
	              tile.onInventoryChanged(Transmutation.slotTarget);
	            }
	            
	            return null;
	          }
	      } 
	      else if(i != 1 && i != 2 && i != 3)
	      {
	        if(Elements.getElementFor(stack.getItem()) != null)
	        {
	          if(!mergeItemStack(stack, 2, 4, false))
	          {
	            tile.onInventoryChanged(Transmutation.slotInput);
	            return null;
	          }
	        }
	        else if(stack.isItemEqual(Transmutation.storage) || stack.isItemEqual(Transmutation.transformer))
	        {
	          if(!mergeItemStack(stack, 5, 9, false))
	          {
	            return null;
	          }
	        }
	        else if(stack.getItem() instanceof IElectricItem)
	        {
	          IElectricItem item = (IElectricItem) stack.getItem();
	          
	          if(item.canProvideEnergy() && item.getTier() <= tile.powerTier)
	          {
	            if(!mergeItemStack(stack, 1, 2, false))
	            {
	              return null;
	            }
	          }
	          else
	          {
	            return null;
	          }
	        }
	        else
	        {
	          return null;
	        }
	      }
	      
	      // An emptied source slot is cleared, and otherwise the slot is told it changed. The
	      // returned copy holds the stack as it was before the move.
	      if(stack.stackSize == 0)
	      {
	        slot.putStack(null);
	      }
	      else
	      {
	        slot.onSlotChanged();
	      }
	    }
	    
	    return itemstack;
	  }
	  
	  @Override
	  public boolean canInteractWith(EntityPlayer entityPlayer)
	  {
	    return tile.isUseableByPlayer(entityPlayer);
	  }
	  
	  public void bindPlayerInventory(InventoryPlayer inventoryPlayer)
	  {
	    for (int i = 0; i < 3; i++)
	    {
	      for (int j = 0; j < 9; j++)
	      {
	        // Main inventory indices 9-35 form three rows of nine starting at y 84; row 1, column
	        // 0 is index 18 at x 8, y 102. The hotbar, indices 0-8, sits below at y 142.
	        addSlotToContainer(new Slot(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 
	          84 + i * 18));
	      }
	    }
	        
	    for (int i = 0; i < 9; i++)
	    {
	      addSlotToContainer(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
	    }
	  }
}
