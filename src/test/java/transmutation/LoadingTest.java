/*
 * Checks that loading the mod the way FML does registers the accelerator, and checks how the
 * config file is handled. With no file, the default id 175 is written and used for the block, its
 * item, its name, the tile name used in saves, the client proxy as GUI handler, an IC2 recipe and
 * both textures. An id in an existing file wins, and a file that cannot be read logs a warning
 * with its exception and is rewritten. Each test loads the mod again into its own temporary
 * folder.
 */
package transmutation;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import ic2.api.Ic2Recipes;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.Test;

import unnamed.Block;
import unnamed.Item;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;

class LoadingTest
{
	@Test
	void loadsWithDefaultConfigAndRegistersEverything() throws Exception
	{
		File cfg = Host.load();

		assertTrue(Files.readString(cfg.toPath()).contains("I:particleAccelerator=175"));
		assertEquals(175, Transmutation.accelerator.blockID);
		assertSame(Transmutation.accelerator, Block.blocksList[175]);
		// The block's item shares the block's id.
		assertNotNull(Item.itemsList[175]);
		assertEquals("Particle Accelerator", LanguageRegistry.names.get(Transmutation.accelerator));
		NBTTagCompound saved = new NBTTagCompound();
		saved.setString("id", "Particle Accelerator");
		// Saves name the tile "Particle Accelerator", so a compound holding only that id loads
		// back as an accelerator.
		assertInstanceOf(TileEntityAccelerator.class, TileEntity.createAndLoadEntity(saved));
		assertInstanceOf(ClientProxy.class, Transmutation.proxy);
		assertSame(Transmutation.proxy, NetworkRegistry.instance().getGuiHandler(Transmutation.instance));
		assertTrue(Ic2Recipes.craftingRecipes.stream().anyMatch(r -> r.output().itemID == 175));
		assertTrue(Host.client.renderEngine.textures.keySet().containsAll(List.of(CommonProxy.BLOCK_TEXTURE, CommonProxy.GUI_TEXTURE)));
	}

	@Test
	void takesTheBlockIdFromTheConfigFile() throws Exception
	{
		File dir = Files.createTempDirectory("config").toFile();
		// The id sits under the block category, and loading must take 200 over the default 175.
		Files.writeString(new File(dir, "Transmutation.cfg").toPath(), "block {\n    I:particleAccelerator=200\n}\n");
		Loader.loadMod(Transmutation.class, Side.CLIENT, dir);
		assertEquals(200, Transmutation.accelerator.blockID);
	}

	@Test
	void unreadableConfigLogsAWarningAndIsStillSaved() throws Exception
	{
		File dir = Files.createTempDirectory("config").toFile();
		File cfg = new File(dir, "Transmutation.cfg");
		Files.writeString(cfg.toPath(), "this is no config\n");
		List<LogRecord> records = new ArrayList<>();
		Handler handler = new Handler()
		{
			public void publish(LogRecord record) { records.add(record); }
			public void flush() {}
			public void close() {}
		};
		// The handler catches what is logged while the mod loads. It is removed in the finally
		// block so that later logging does not feed this list.
		FMLLog.log.addHandler(handler);
		try
		{
			Loader.loadMod(Transmutation.class, Side.CLIENT, dir);
		}
		finally
		{
			FMLLog.log.removeHandler(handler);
		}
		assertTrue(records.stream().anyMatch(r -> r.getLevel() == Level.WARNING && r.getThrown() != null));
		// The file no longer holds the unreadable text, so it was saved again after the warning.
		assertFalse(Files.readString(cfg.toPath()).contains("this is no config"));
	}
}
