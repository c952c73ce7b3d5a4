// Stand-in for Minecraft's NBTBase: a tag of the game's saved data, kept in memory.
package unnamed;

public abstract class NBTBase
{
    public abstract NBTBase copy();
}
