// Stand-in for Minecraft's IInventory.
package unnamed;

public interface IInventory
{
    int getSizeInventory();

    ItemStack getStackInSlot(int slot);

    ItemStack decrStackSize(int slot, int amount);

    ItemStack getStackInSlotOnClosing(int slot);

    void setInventorySlotContents(int slot, ItemStack stack);

    String getInvName();

    int getInventoryStackLimit();

    boolean isUseableByPlayer(EntityPlayer player);

    void openChest();

    void closeChest();

    void markDirty();
}
