// Stand-in for Minecraft's EntityPlayer: inventory, sneaking, the open container, and Forge's openGui.
package unnamed;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

public class EntityPlayer extends EntityLiving implements Player
{
    public final InventoryPlayer inventory = new InventoryPlayer(this);
    public Container openContainer;
    private boolean sneaking;

    public EntityPlayer(World world)
    {
        super(world);
    }

    public boolean isSneaking() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    /** The server side's element of the mod's GUI handler becomes this player's open container, the client side's the client's screen. */
    public void openGui(Object mod, int id, World world, int x, int y, int z)
    {
        IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
        // Both sides open here; FML opens only the running side's.
        openContainer = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
        Minecraft client = FMLClientHandler.instance().getClient();
        client.displayGuiScreen((GuiContainer) handler.getClientGuiElement(id, client.thePlayer, client.theWorld, x, y, z));
    }
}
