// Plays the host's part, through the stand-ins in stubs/: loads the mod for the client side, places an accelerator,
// powers it through the IC2 net until one transmutation cycle has run, opens and draws its screen, saves and loads
// the tile, and breaks the block, printing what came back at each step.
import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Side;

import ic2.api.EnergyNet;
import ic2.api.Items;

import java.io.File;
import java.util.Arrays;

import transmutation.Transmutation;
import transmutation.TileEntityAccelerator;

import unnamed.Block;
import unnamed.Entity;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.GuiContainer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Minecraft;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.World;

public class Example
{
    public static void main(String[] args) throws Exception
    {
        // The mod has to be loaded first, because Transmutation.accelerator and its block id are
        // only set while the loader runs the init phases. The id comes from the config file in the
        // folder the loader is given.
        Loader.loadMod(Transmutation.class, Side.CLIENT, new File("target/example-config"));
        Block block = Transmutation.accelerator;
        System.out.println("loaded: block id " + block.blockID + ", config target/example-config/Transmutation.cfg");

        // Two worlds stand for the two sides. The server world (not remote) runs the machine, and
        // the client world (remote) gets its own tile, which is kept up by packets from the
        // server.
        World server = new World(false);
        Minecraft client = FMLClientHandler.instance().getClient();
        client.theWorld = new World(true);
        // The client player stands near the block and in the same dimension. Clients that are far
        // away or elsewhere receive no packets, so their tile would keep its defaults.
        client.thePlayer = new EntityPlayer(client.theWorld);
        client.thePlayer.setPosition(2.5, 64, 0.5);
        EntityPlayer player = new EntityPlayer(server);
        player.setPosition(2.5, 64, 0.5);
        // A yaw of 90 turns the machine to facing 5 when it is placed.
        player.rotationYaw = 90F;

        int x = 0, y = 64, z = 0;
        // The block goes into both worlds so that each world has its own tile. The placing call
        // then sets the facing on the server tile from the player's yaw.
        server.setBlock(x, y, z, block.blockID, 0);
        client.theWorld.setBlock(x, y, z, block.blockID, 0);
        block.onBlockPlacedBy(server, x, y, z, player);
        TileEntityAccelerator tile = (TileEntityAccelerator) server.getBlockTileEntity(x, y, z);
        System.out.println("placed facing yaw 90: facing " + tile.getFacing());

        // Two iron ingots as inputs cover a copper target, which is what lets a cycle start.
        // Inputs that do not cover the target leave progress at 0.
        tile.setInventorySlotContents(Transmutation.slotTarget, Items.getItem("copperIngot"));
        tile.setInventorySlotContents(Transmutation.slotInput, new ItemStack(Item.ingotIron));
        tile.setInventorySlotContents(Transmutation.slotInput1, new ItemStack(Item.ingotIron));
        System.out.println("filled: " + slots(tile));

        // The loop stops once progress has risen and fallen back to 0, which happens when one
        // cycle has finished and used the inputs, or else after 2000 ticks. most stays 0 until the
        // first step, so the loop cannot stop before the machine starts. A cycle takes 1500 ticks
        // at 32 EU each.
        int ticks = 0, most = 0;
        while (ticks < 2000 && (most == 0 || tile.progress != 0))
        {
            // 128 EU is the largest packet the machine takes without transformer upgrades, and 129
            // would destroy it. The energy goes out before each tick, and the tile only joins the
            // net during the first tick, so the first packet finds no taker.
            EnergyNet.getForWorld(server).emitEnergy(128);
            server.tick();
            client.theWorld.tick();
            most = Math.max(most, tile.progress);
            ticks++;
        }
        // The client tile's values arrive in packets sent on the first tick and then every fifth
        // tick, so they can trail the server tile's values by a few ticks.
        TileEntityAccelerator clientTile = (TileEntityAccelerator) client.theWorld.getBlockTileEntity(x, y, z);
        System.out.println("ran " + ticks + " ticks (progress reached " + most + "): energy " + tile.currentEnergy
                + ", progress " + tile.progress + ", " + slots(tile));
        System.out.println("client tile: facing " + clientTile.getFacing() + ", energy " + clientTile.currentEnergy + ", progress " + clientTile.progress);

        // Right-clicking on the server opens the container for the player and, through the client
        // side, a screen showing the client tile.
        boolean handled = block.onBlockActivated(server, x, y, z, player, 0, 0F, 0F, 0F);
        GuiContainer screen = client.currentScreen;
        screen.drawScreen(0, 0, 0F);
        System.out.println("right-click handled " + handled + ": container " + player.openContainer.getClass().getSimpleName()
                + " with " + player.openContainer.inventorySlots.size() + " slots, screen " + screen.getClass().getSimpleName());
        // The font renderer and the screen record what they draw, so the text and the textured
        // rectangles can be listed.
        client.fontRenderer.drawn.forEach(text -> System.out.println("  screen text " + text));
        screen.drawn.forEach(rect -> System.out.println("  screen " + rect));

        // createAndLoadEntity finds the tile's class from the name saved in the compound.
        NBTTagCompound nbt = new NBTTagCompound();
        tile.writeToNBT(nbt);
        TileEntityAccelerator loaded = (TileEntityAccelerator) TileEntity.createAndLoadEntity(nbt);
        System.out.println("saved and loaded: progress " + loaded.progress + ", energy " + loaded.currentEnergy
                + ", facing " + loaded.getFacing() + ", " + slots(loaded));

        // breakBlock drops the inventory as item entities and removes the tile, and setBlock then
        // clears the block id. The cast below assumes every loaded entity is a dropped item.
        block.breakBlock(server, x, y, z, block.blockID, 0);
        server.setBlock(x, y, z, 0, 0);
        System.out.print("broken: block " + server.getBlockId(x, y, z) + ", tile " + server.getBlockTileEntity(x, y, z) + ", drops");
        for (Entity entity : server.loadedEntityList)
        {
            ItemStack stack = ((EntityItem) entity).item;
            System.out.print(" " + stack.stackSize + "x" + stack.itemID);
        }
        System.out.println();
    }

    private static String slots(TileEntityAccelerator tile)
    {
        // Empty slots show as "-", and the others as size x item id.
        return "slots " + Arrays.stream(tile.inventory).map(s -> s == null ? "-" : s.stackSize + "x" + s.itemID).toList();
    }
}
