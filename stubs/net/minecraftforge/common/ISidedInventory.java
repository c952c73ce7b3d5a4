// Stand-in for Forge's ISidedInventory: which slots each side of a block reaches.
package net.minecraftforge.common;

import unnamed.IInventory;

public interface ISidedInventory extends IInventory
{
    int getStartInventorySide(ForgeDirection side);

    int getSizeInventorySide(ForgeDirection side);
}
