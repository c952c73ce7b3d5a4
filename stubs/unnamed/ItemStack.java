// Stand-in for Minecraft's ItemStack: id, size, damage and an optional tag, saved to NBT as the game saves it.
package unnamed;

public class ItemStack
{
    public int stackSize;
    public int itemID;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) { this(block, 1); }

    public ItemStack(Block block, int size) { this(block.blockID, size, 0); }

    public ItemStack(Item item) { this(item.shiftedIndex, 1, 0); }

    public ItemStack(int id, int size, int damage)
    {
        itemID = id;
        stackSize = size;
        itemDamage = damage;
    }

    public Item getItem() { return Item.itemsList[itemID]; }

    public int getItemDamage() { return itemDamage; }

    public int getMaxStackSize() { return getItem().getItemStackLimit(); }

    public boolean isItemEqual(ItemStack other) { return itemID == other.itemID && itemDamage == other.itemDamage; }

    public boolean hasTagCompound() { return stackTagCompound != null; }

    public NBTTagCompound getTagCompound() { return stackTagCompound; }

    public void setTagCompound(NBTTagCompound tag) { stackTagCompound = tag; }

    public ItemStack splitStack(int amount)
    {
        stackSize -= amount;
        ItemStack part = copy();
        part.stackSize = amount;
        return part;
    }

    public ItemStack copy()
    {
        ItemStack copy = new ItemStack(itemID, stackSize, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = (NBTTagCompound) stackTagCompound.copy();
        return copy;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt)
    {
        // Vanilla writes the id and damage as shorts; this stub stores ints.
        nbt.setInteger("id", itemID);
        nbt.setByte("Count", (byte) stackSize);
        nbt.setInteger("Damage", itemDamage);
        if (stackTagCompound != null) nbt.setTag("tag", stackTagCompound);
        return nbt;
    }

    public static ItemStack loadItemStackFromNBT(NBTTagCompound nbt)
    {
        ItemStack stack = new ItemStack(nbt.getInteger("id"), nbt.getByte("Count"), nbt.getInteger("Damage"));
        if (nbt.hasKey("tag")) stack.stackTagCompound = nbt.getCompoundTag("tag");
        return stack.getItem() == null ? null : stack;
    }
}
