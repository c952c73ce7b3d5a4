// Stand-in for the IC2 API's IWrenchable: what a wrench may do to a block.
package ic2.api;

import unnamed.EntityPlayer;

public interface IWrenchable
{
    boolean wrenchCanSetFacing(EntityPlayer player, int side);

    short getFacing();

    void setFacing(short facing);

    boolean wrenchCanRemove(EntityPlayer player);

    float getWrenchDropRate();
}
