// Stand-in for Minecraft's Slot: one slot of an inventory shown in a container.
package unnamed;

public class Slot
{
    public final IInventory inventory;
    public final int slotIndex;
    public final int xDisplayPosition;
    public final int yDisplayPosition;

    public Slot(IInventory inventory, int index, int x, int y)
    {
        this.inventory = inventory;
        slotIndex = index;
        xDisplayPosition = x;
        yDisplayPosition = y;
    }

    public boolean isItemValid(ItemStack stack) { return true; }

    public int getSlotStackLimit() { return inventory.getInventoryStackLimit(); }

    public ItemStack getStack() { return inventory.getStackInSlot(slotIndex); }

    public boolean getHasStack() { return getStack() != null; }

    public void putStack(ItemStack stack)
    {
        inventory.setInventorySlotContents(slotIndex, stack);
        onSlotChanged();
    }

    public void onSlotChanged() { inventory.markDirty(); }
}
