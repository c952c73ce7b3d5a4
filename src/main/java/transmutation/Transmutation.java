/*
 * Sets up the particle accelerator mod in three stages that the mod loader runs in order. Pre-init
 * reads the block ID from the configuration file. Init builds and registers the block, its tile
 * entity, the GUI handler and textures, fetches IC2 items and fixes the slot layout. Post-init
 * adds the crafting recipe. The static fields are shared state read by the accelerator tile
 * entity, so they hold their final values only after init has run.
 */
package transmutation;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import ic2.api.Ic2Recipes;
import ic2.api.Items;

import java.util.logging.Level;

import net.minecraftforge.common.Configuration;

import unnamed.Block;
import unnamed.Item;
import unnamed.ItemStack;

@Mod(modid = "Transmutation", name = "Transmutation", version = "1.0.0", dependencies = "required-after:IC2@[1.106,);required-after:Forge@[4.1.1.251,)" )
@NetworkMod(clientSideRequired = true, serverSideRequired = false,
        clientPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"Transmutation"}, packetHandler = PacketHandler.class),
        serverPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = { "Transmutation"}, packetHandler = ServerPacketHandler.class))
public class Transmutation {
        // The tile entity asks this proxy whether it is on the client and runs its machine logic
        // only when the answer is false.
        @SidedProxy(clientSide = "transmutation.ClientProxy", serverSide = "transmutation.CommonProxy")
        public static CommonProxy proxy;
        @Mod.Instance("Transmutation")
        public static Transmutation instance;
        // Default used when the configuration has no entry or fails to load; it is read only in
        // init, after pre-init may have replaced it.
        private int blockID = 175;
        //Blocks
        public static Block accelerator;
        //Some useful things for the inventory
        public static int slotEnergyProvider;
        // Slot indices into the tile's 14-slot inventory; each stays zero until init assigns it.
        public static int slotInput;
        // The UP side exposes 2 slots starting at slotInput, so the two inputs must stay adjacent
        // at 1 and 2.
        public static int slotInput1;
        public static int slotTarget;
        public static int slotOutput;
        // Upgrades span four slots from this index, 10 to 13, ending on the last slot of the
        // 14-slot array.
        public static int slotUpgrades;
        //Used to make crafting easier
        static Item ICUranium, tin, copper;
        // The tile matches upgrade stacks against these with isItemEqual, so the stack size of
        // these templates plays no part.
        static ItemStack transformer, storage;

        @Mod.PreInit
        public void preInitialize(FMLPreInitializationEvent event)
        {
                // Load configuration options
                Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());

                try {
                        cfg.load();

                        // Forge's getBlock adds the key with 175 when it is absent, so the saved
                        // file then lists it.
                        blockID = cfg.getBlock("particleAccelerator", 175).getInt(175);

                        System.out.println("[Transmutation] Configuration loaded successfully!");
                } catch (Exception exception) {
                        FMLLog.log(Level.WARNING, exception, "Error while trying to access the Transmutation configuration!");
                        // On a config error the block ID keeps its default 175 and setup goes on;
                        // the finally block still saves the file.
                        return;
                } finally{
                        cfg.save();
                }
        }

        @Mod.Init
        public void initialize(FMLInitializationEvent event)
        {
                //Set up instances of the blocks
                accelerator = new BlockAccelerator(blockID, 0);
                
                //Register with the game
                GameRegistry.registerBlock(accelerator);
                // Name under which the tile entity class is registered for saving and loading.
                GameRegistry.registerTileEntity(TileEntityAccelerator.class, "Particle Accelerator");
                
                //Name the mp tiles
                LanguageRegistry.addName(accelerator, "Particle Accelerator");
                
                //Set up GUI registry
                NetworkRegistry.instance().registerGuiHandler(instance, proxy);
                //Load all textures
                proxy.loadTextures();
                
                //Get the items for recipe creation
                ICUranium = Items.getItem("uraniumIngot").getItem();
                tin = Items.getItem("tinIngot").getItem();
                copper = Items.getItem("copperIngot").getItem();
                // Copies keep these templates separate from the stacks IC2 hands out.
                transformer = Items.getItem("transformerUpgrade").copy();
                storage = Items.getItem("energyStorageUpgrade").copy();
                
                slotEnergyProvider = 0;
                slotInput = 1;
                slotInput1 = 2;
                slotTarget = 3;
                slotOutput  = 4;
                // Slots 5 to 9 lie between output and upgrades, and none of these fields points at
                // them.
                slotUpgrades = 10;
        }

        // Recipe grid: magnetizers left and right of the reinforced glass in the centre, advanced
        // circuits above and below it, reactor plating in the corners.
        @Mod.PostInit
        public void postInitialize(FMLPostInitializationEvent event)
        {
                //Add the recipe for the accelerator
                Ic2Recipes.addCraftingRecipe(new ItemStack(accelerator), new Object[] {"PCP", "MEM", "PCP", 'M', Items.getItem("magnetizer"),'C', Items.getItem("advancedCircuit"), 'P', Items.getItem("reactorPlating"), 'E', Items.getItem("reinforcedGlass")});
        }
}
