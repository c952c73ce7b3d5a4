// Stand-in for Minecraft's InventoryPlayer: the player's 36 slots, hotbar first.
package unnamed;

public class InventoryPlayer implements IInventory
{
    public final ItemStack[] mainInventory = new ItemStack[36];
    public final EntityPlayer player;

    public InventoryPlayer(EntityPlayer player)
    {
        this.player = player;
    }

    /**
     * Vanilla also counts the four armour slots, giving 40; this stub has only the 36 main slots.
     */
    @Override
    public int getSizeInventory() { return mainInventory.length; }

    @Override
    public ItemStack getStackInSlot(int slot) { return mainInventory[slot]; }

    @Override
    public ItemStack decrStackSize(int slot, int amount)
    {
        ItemStack stack = mainInventory[slot];
        if (stack == null) return null;
        if (stack.stackSize <= amount)
        {
            mainInventory[slot] = null;
            return stack;
        }
        return stack.splitStack(amount);
    }

    @Override
    public ItemStack getStackInSlotOnClosing(int slot) { return null; }

    @Override
    public void setInventorySlotContents(int slot, ItemStack stack) { mainInventory[slot] = stack; }

    @Override
    public String getInvName() { return "container.inventory"; }

    @Override
    public int getInventoryStackLimit() { return 64; }

    @Override
    public boolean isUseableByPlayer(EntityPlayer user) { return user == player; }

    @Override
    public void openChest() {}

    @Override
    public void closeChest() {}

    @Override
    public void markDirty() {}
}
