// Stand-in for the IC2 API's ElectricItem: an electric item's charge is kept in its stack's tag as "charge".
package ic2.api;

import unnamed.ItemStack;
import unnamed.NBTTagCompound;

public final class ElectricItem
{
    /** Takes up to amount EU out of the stack: nothing above the tier, at most the transfer limit unless ignored, at most the charge. */
    public static int discharge(ItemStack stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
    {
        IElectricItem item = (IElectricItem) stack.getItem();
        if (item.getTier() > tier) return 0;
        if (!ignoreTransferLimit) amount = Math.min(amount, item.getTransferLimit());
        if (!stack.hasTagCompound()) stack.setTagCompound(new NBTTagCompound());
        int charge = stack.getTagCompound().getInteger("charge");
        int taken = Math.min(amount, charge);
        if (!simulate) stack.getTagCompound().setInteger("charge", charge - taken);
        return taken;
    }
}
