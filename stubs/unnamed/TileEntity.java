// Stand-in for Minecraft's TileEntity: position, ticking, NBT with the registered name, and loading from a saved tag.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TileEntity
{
    private static final Map<String, Class<? extends TileEntity>> nameToClass = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, String> classToName = new HashMap<>();

    public World worldObj;
    public int xCoord;
    public int yCoord;
    public int zCoord;
    private boolean tileEntityInvalid;

    public static void addMapping(Class<? extends TileEntity> tileClass, String name)
    {
        nameToClass.put(name, tileClass);
        classToName.put(tileClass, name);
    }

    /** Makes the class registered under the tag's id and loads it, as the game does when a world loads. */
    public static TileEntity createAndLoadEntity(NBTTagCompound nbt)
    {
        Class<? extends TileEntity> tileClass = nameToClass.get(nbt.getString("id"));
        if (tileClass == null) return null;
        try
        {
            TileEntity tile = tileClass.getDeclaredConstructor().newInstance();
            tile.readFromNBT(nbt);
            return tile;
        }
        catch (ReflectiveOperationException e)
        {
            // Minecraft's logs a failed construction and returns null instead of throwing.
            throw new IllegalStateException(e);
        }
    }

    public void readFromNBT(NBTTagCompound nbt)
    {
        xCoord = nbt.getInteger("x");
        yCoord = nbt.getInteger("y");
        zCoord = nbt.getInteger("z");
    }

    public void writeToNBT(NBTTagCompound nbt)
    {
        // An unmapped class writes a null id here; Minecraft's throws instead.
        nbt.setString("id", classToName.get(getClass()));
        nbt.setInteger("x", xCoord);
        nbt.setInteger("y", yCoord);
        nbt.setInteger("z", zCoord);
    }

    public void updateEntity() {}

    public boolean isInvalid() { return tileEntityInvalid; }

    public void invalidate() { tileEntityInvalid = true; }

    public void markDirty() {}

    public Packet getDescriptionPacket() { return null; }
}
