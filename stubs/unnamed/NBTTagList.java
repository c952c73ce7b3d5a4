// Stand-in for Minecraft's NBTTagList: a list of tags in memory.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
    private final List<NBTBase> tags = new ArrayList<>();

    public void appendTag(NBTBase tag) { tags.add(tag); }

    public NBTBase tagAt(int i) { return tags.get(i); }

    public int tagCount() { return tags.size(); }

    @Override
    public NBTBase copy()
    {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) copy.tags.add(tag.copy());
        return copy;
    }
}
