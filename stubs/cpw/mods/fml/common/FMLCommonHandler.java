// Stand-in for FML's FMLCommonHandler: the effective side is CLIENT inside a client (remote) world's tick.
package cpw.mods.fml.common;

import unnamed.World;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getEffectiveSide()
    {
        // Unlike FML, decided by the ticking world, not the thread.
        return World.ticking != null && World.ticking.isRemote ? Side.CLIENT : Side.SERVER;
    }
}
