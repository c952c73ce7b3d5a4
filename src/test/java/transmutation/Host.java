package transmutation;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Side;

import ic2.api.EnergyNet;
import ic2.api.IElectricItem;

import java.io.File;
import java.nio.file.Files;

import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.Minecraft;
import unnamed.World;

/** The host's side of a test: the mod loaded as FML loads it, a server world, the client and a player. */
final class Host
{
	/**
	 * One client serves all tests; the constructor resets its world, player, screen and drawn text
	 * so nothing carries over from an earlier test.
	 */
	static final Minecraft client = FMLClientHandler.instance().getClient();
	final World server = new World(false);
	final World clientWorld = new World(true);
	final EntityPlayer player = new EntityPlayer(server);
	final int x = 0, y = 64, z = 0;

	static File load() throws Exception
	{
		// A fresh folder each time, so the mod writes and reads its default config (block id 175)
		// rather than one left by another test.
		File dir = Files.createTempDirectory("config").toFile();
		Loader.loadMod(Transmutation.class, Side.CLIENT, dir);
		return new File(dir, "Transmutation.cfg");
	}

	Host()
	{
		client.theWorld = clientWorld;
		client.thePlayer = new EntityPlayer(clientWorld);
		// Three blocks from the machine, near enough to use it and get its packets; tests move
		// this player to z 9.5 or 40 to fall out of range.
		client.thePlayer.setPosition(0.5, 64, 3.5);
		client.currentScreen = null;
		client.fontRenderer.drawn.clear();
		player.setPosition(0.5, 64, 3.5);
	}

	/** Places the accelerator on both worlds as a player facing the yaw places it; returns the server's tile. */
	TileEntityAccelerator place(float yaw)
	{
		server.setBlock(x, y, z, Transmutation.accelerator.blockID, 0);
		clientWorld.setBlock(x, y, z, Transmutation.accelerator.blockID, 0);
		player.rotationYaw = yaw;
		Transmutation.accelerator.onBlockPlacedBy(server, x, y, z, player);
		return (TileEntityAccelerator) server.getBlockTileEntity(x, y, z);
	}

	TileEntityAccelerator clientTile()
	{
		return (TileEntityAccelerator) clientWorld.getBlockTileEntity(x, y, z);
	}

	/** Ticks the server world, handing eu to the net before each tick when above 0. */
	void tick(int ticks, int eu)
	{
		for (int i = 0; i < ticks; i++)
		{
			// The tile joins the net during its first tick, so what is emitted before that first
			// tick is not taken.
			if (eu > 0) EnergyNet.getForWorld(server).emitEnergy(eu);
			server.tick();
		}
	}

	/** An IC2 battery made by the test: transfer limit 100, swapped for its empty item when drained. */
	static class Battery extends Item implements IElectricItem
	{
		final int tier;
		final Item empty;

		Battery(int id, int tier)
		{
			super(id);
			this.tier = tier;
			// The empty item takes the next id, so a second battery needs an id at least two
			// higher (3000 and 3002 in the tests).
			empty = new Item(id + 1);
			maxStackSize = 1;
		}

		public boolean canProvideEnergy() { return true; }
		public int getChargedItemId() { return shiftedIndex; }
		public int getEmptyItemId() { return empty.shiftedIndex; }
		public int getTier() { return tier; }
		/**
		 * A charge of 250 leaves as 100, 100 and 50 over three ticks.
		 */
		public int getTransferLimit() { return 100; }
	}
}
