// Stand-in for Minecraft's NBTTagCompound: named values in memory; a missing key reads as 0, "" or empty.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
    private final Map<String, Object> tags = new HashMap<>();

    public boolean hasKey(String key) { return tags.containsKey(key); }

    public void setInteger(String key, int value) { tags.put(key, value); }

    /**
     * Vanilla throws when the key holds another tag type; this stub reads any number, so a stored
     * byte reads as an int.
     */
    public int getInteger(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }

    public void setByte(String key, byte value) { tags.put(key, value); }

    public byte getByte(String key) { return tags.get(key) instanceof Number n ? n.byteValue() : 0; }

    public void setString(String key, String value) { tags.put(key, value); }

    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }

    public void setTag(String key, NBTBase tag) { tags.put(key, tag); }

    public NBTTagCompound getCompoundTag(String key) { return tags.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound(); }

    public NBTTagList getTagList(String key) { return tags.get(key) instanceof NBTTagList l ? l : new NBTTagList(); }

    @Override
    public NBTBase copy()
    {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof NBTBase tag ? tag.copy() : value));
        return copy;
    }
}
