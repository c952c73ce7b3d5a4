// Stand-in for Minecraft's Container: the slots of an open inventory screen and shift-click merging.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Container
{
    public final List<Slot> inventorySlots = new ArrayList<>();

    protected Slot addSlotToContainer(Slot slot)
    {
        inventorySlots.add(slot);
        return slot;
    }

    public ItemStack transferStackInSlot(int slot) { return null; }

    public abstract boolean canInteractWith(EntityPlayer player);

    /** Moves the stack into slots from..to-1, first onto equal stacks, then into the first empty slot; says whether anything moved. */
    protected boolean mergeItemStack(ItemStack stack, int from, int to, boolean backwards)
    {
        boolean moved = false;
        for (int i = backwards ? to - 1 : from; stack.stackSize > 0 && i >= from && i < to; i += backwards ? -1 : 1)
        {
            Slot slot = inventorySlots.get(i);
            ItemStack held = slot.getStack();
            int room = held == null || !held.isItemEqual(stack) ? 0 : Math.min(stack.stackSize, held.getMaxStackSize() - held.stackSize);
            if (room > 0)
            {
                held.stackSize += room;
                stack.stackSize -= room;
                slot.onSlotChanged();
                moved = true;
            }
        }
        for (int i = backwards ? to - 1 : from; stack.stackSize > 0 && i >= from && i < to; i += backwards ? -1 : 1)
        {
            Slot slot = inventorySlots.get(i);
            if (slot.getStack() == null)
            {
                slot.putStack(stack.copy());
                stack.stackSize = 0;
                moved = true;
            }
        }
        return moved;
    }
}
