// Stand-in for Minecraft's BlockContainer: a block that has a tile entity, which breaking removes.
package unnamed;

public abstract class BlockContainer extends Block
{
    protected BlockContainer(int id, int texture, Material material)
    {
        super(id, texture, material);
    }

    public abstract TileEntity createNewTileEntity(World world);

    @Override
    public void breakBlock(World world, int x, int y, int z, int id, int meta)
    {
        world.removeBlockTileEntity(x, y, z);
    }
}
