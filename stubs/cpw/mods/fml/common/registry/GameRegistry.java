// Stand-in for FML's GameRegistry: a block gets its item form; a tile entity class its save name.
package cpw.mods.fml.common.registry;

import unnamed.Block;
import unnamed.Item;
import unnamed.TileEntity;

public class GameRegistry
{
    public static void registerBlock(Block block)
    {
        // Plain Item here; FML makes an ItemBlock.
        new Item(block.blockID - 256);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String name)
    {
        TileEntity.addMapping(tileClass, name);
    }
}
