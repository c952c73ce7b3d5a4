// Stand-in for Minecraft's World: blocks and tile entities by position, spawned entities and particles kept in
// lists, and a tick that updates every valid tile entity.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class World implements IBlockAccess
{
    /** The world whose tick is running, if any; FML's effective side reads it. */
    public static World ticking;

    public final boolean isRemote;
    public final WorldProvider provider = new WorldProvider();
    public final Random rand = new Random();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    private final Map<List<Integer>, int[]> blocks = new HashMap<>();
    private final Map<List<Integer>, TileEntity> tiles = new LinkedHashMap<>();

    public World(boolean isRemote)
    {
        this.isRemote = isRemote;
    }

    /** Puts the block, with a new tile entity for a BlockContainer; id 0 removes both. */
    public boolean setBlock(int x, int y, int z, int id, int meta)
    {
        removeBlockTileEntity(x, y, z);
        if (id == 0)
        {
            blocks.remove(List.of(x, y, z));
            return true;
        }
        // No height check and always true here; Minecraft's setBlock returns false for y outside 0
        // to 255.
        blocks.put(List.of(x, y, z), new int[] {id, meta});
        if (Block.blocksList[id] instanceof BlockContainer container)
        {
            setBlockTileEntity(x, y, z, container.createNewTileEntity(this));
        }
        return true;
    }

    public int getBlockId(int x, int y, int z)
    {
        int[] block = blocks.get(List.of(x, y, z));
        return block == null ? 0 : block[0];
    }

    public void setBlockTileEntity(int x, int y, int z, TileEntity tile)
    {
        tile.worldObj = this;
        tile.xCoord = x;
        tile.yCoord = y;
        tile.zCoord = z;
        tiles.put(List.of(x, y, z), tile);
    }

    public void removeBlockTileEntity(int x, int y, int z)
    {
        TileEntity tile = tiles.remove(List.of(x, y, z));
        if (tile != null) tile.invalidate();
    }

    @Override
    public TileEntity getBlockTileEntity(int x, int y, int z)
    {
        return tiles.get(List.of(x, y, z));
    }

    /** Every column is loaded here, so a position exists when it lies within the world's height. */
    public boolean blockExists(int x, int y, int z)
    {
        return y >= 0 && y < 256;
    }

    /** Nothing is rendered or sent from here. */
    public void markBlockForUpdate(int x, int y, int z) {}

    public boolean spawnEntityInWorld(Entity entity)
    {
        return loadedEntityList.add(entity);
    }

    public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        // Only the name is kept; Minecraft's passes the particle on to world listeners.
        particles.add(name);
    }

    public void tick()
    {
        ticking = this;
        try
        {
            for (TileEntity tile : new ArrayList<>(tiles.values()))
            {
                if (!tile.isInvalid()) tile.updateEntity();
            }
        }
        finally
        {
            ticking = null;
        }
    }
}
