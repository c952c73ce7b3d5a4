// Stand-in for Minecraft's Item: the item registry and the vanilla ingots at their vanilla ids.
package unnamed;

public class Item
{
    public static final Item[] itemsList = new Item[32000];
    public static final Item coal = new Item(7);
    public static final Item ingotIron = new Item(9);
    public static final Item ingotGold = new Item(10);
    public static final Item gunpowder = new Item(33);

    public final int shiftedIndex;
    protected int maxStackSize = 64;

    public Item(int id)
    {
        shiftedIndex = 256 + id;
        itemsList[shiftedIndex] = this;
    }

    public int getItemStackLimit() { return maxStackSize; }
}
