// Stand-in for Minecraft's IBlockAccess: read access to a world.
package unnamed;

public interface IBlockAccess
{
    TileEntity getBlockTileEntity(int x, int y, int z);
}
