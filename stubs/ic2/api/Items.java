// Stand-in for the IC2 API's Items: IC2's items by name, each made on first ask with the next free item id.
package ic2.api;

import java.util.HashMap;
import java.util.Map;

import unnamed.Item;
import unnamed.ItemStack;

public final class Items
{
    private static final Map<String, ItemStack> items = new HashMap<>();

    public static ItemStack getItem(String name)
    {
        return items.computeIfAbsent(name, n -> {
            int id = 0;
            while (Item.itemsList[256 + id] != null) id++;
            return new ItemStack(new Item(id));
        }).copy();
    }
}
