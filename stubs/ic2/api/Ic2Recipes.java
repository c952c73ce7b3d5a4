// Stand-in for the IC2 API's Ic2Recipes: keeps the crafting recipes added.
package ic2.api;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemStack;

public final class Ic2Recipes
{
    public record Recipe(ItemStack output, Object[] input) {}

    public static final List<Recipe> craftingRecipes = new ArrayList<>();

    public static void addCraftingRecipe(ItemStack output, Object... input)
    {
        craftingRecipes.add(new Recipe(output, input));
    }
}
