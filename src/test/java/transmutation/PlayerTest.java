/*
 * Checks what a player meets at the accelerator: right-clicking, the container's slots and
 * shift-clicks, the screen, packets to the client tile, the description packet, and textures and
 * particles. A click by the server player opens the container on the server tile and the screen on
 * the client tile. The client tile learns its state only from packets, which need the client
 * player close by and in the same dimension.
 */
package transmutation;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.io.ByteStreams;

import ic2.api.Items;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.EntityPlayer;
import unnamed.FontRenderer;
import unnamed.GuiContainer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.Packet;
import unnamed.Packet250CustomPayload;
import unnamed.Slot;
import unnamed.TileEntity;
import unnamed.World;

class PlayerTest
{
	Host host = new Host();
	/**
	 * The tests call the block's texture methods, so the accelerator is cast to BlockAccelerator.
	 */
	BlockAccelerator block = (BlockAccelerator) Transmutation.accelerator;

	@BeforeAll
	static void load() throws Exception { Host.load(); }

	boolean click(World world, EntityPlayer player)
	{
		// Clicks the middle of the top face (side 1).
		return Transmutation.accelerator.onBlockActivated(world, host.x, host.y, host.z, player, 1, 0.5F, 1F, 0.5F);
	}

	@Test
	void rightClickOpensTheContainerAndTheScreenOnTheAccelerator()
	{
		TileEntityAccelerator tile = host.place(0F);
		assertTrue(click(host.server, host.player));
		ContainerAccelerator container = assertInstanceOf(ContainerAccelerator.class, host.player.openContainer);
		assertSame(tile, container.inventorySlots.get(0).inventory);
		GuiAccelerator screen = assertInstanceOf(GuiAccelerator.class, Host.client.currentScreen);
		assertSame(host.clientTile(), screen.tile);
	}

	@Test
	void sneakingAndRemoteClicksOpenNothing()
	{
		host.place(0F);
		// A sneaking player's click returns false. A click in the client world returns true but
		// opens nothing there.
		host.player.setSneaking(true);
		assertFalse(click(host.server, host.player));
		assertTrue(click(host.clientWorld, Host.client.thePlayer));
		assertNull(host.player.openContainer);
		assertNull(Host.client.thePlayer.openContainer);
		assertNull(Host.client.currentScreen);
	}

	@Test
	void slotsTakeOnlyTheirKindAndFarPlayersCannotUseThem()
	{
		ContainerAccelerator container = new ContainerAccelerator(host.place(0F), host.player.inventory);
		List<Slot> slots = container.inventorySlots;
		ItemStack iron = new ItemStack(Item.ingotIron), storage = Items.getItem("energyStorageUpgrade");
		// The 45 slots are the machine's nine followed by the player's 36.
		assertEquals(45, slots.size());
		assertTrue(slots.get(0).isItemValid(iron));
		assertTrue(slots.get(2).isItemValid(new ItemStack(Transmutation.tin)));
		assertFalse(slots.get(3).isItemValid(storage));
		// The energy slot takes a tier 2 battery but not a tier 3 battery or a plain item, and it
		// holds one item at a time.
		assertTrue(slots.get(1).isItemValid(new ItemStack(new Host.Battery(3000, 2))));
		assertFalse(slots.get(1).isItemValid(new ItemStack(new Host.Battery(3002, 3))));
		assertFalse(slots.get(1).isItemValid(iron));
		assertEquals(1, slots.get(1).getSlotStackLimit());
		assertFalse(slots.get(4).isItemValid(iron));
		assertTrue(slots.get(5).isItemValid(storage));
		assertTrue(slots.get(8).isItemValid(Items.getItem("transformerUpgrade")));
		assertFalse(slots.get(6).isItemValid(iron));

		// A player 3 blocks away may use the container, but at 9 blocks they may not.
		assertTrue(container.canInteractWith(host.player));
		host.player.setPosition(0.5, 64, 9.5);
		assertFalse(container.canInteractWith(host.player));
	}

	@Test
	void shiftClickRoutesPlayerItemsByKindAndMachineItemsToThePlayer()
	{
		TileEntityAccelerator tile = host.place(0F);
		ContainerAccelerator container = new ContainerAccelerator(tile, host.player.inventory);
		// Hotbar slots 0 to 8 are container slots 36 to 44.
		ItemStack[] hotbar = host.player.inventory.mainInventory;
		hotbar[0] = new ItemStack(Item.ingotIron);
		hotbar[1] = Items.getItem("energyStorageUpgrade");
		hotbar[2] = new ItemStack(new Host.Battery(3000, 1));
		hotbar[3] = new ItemStack(new Item(3010));
		hotbar[4] = new ItemStack(new Host.Battery(3020, 9));

		// Shift-clicking sends the iron to the input, the storage upgrade to the upgrades and the
		// tier 1 battery to the energy slot. The battery's id reads 3000 + 256, Minecraft's shift
		// from item id to index. The unknown item stays, and the tier 9 battery returns null and
		// stays as well.
		for (int i = 36; i < 40; i++) container.transferStackInSlot(i);
		assertEquals(Item.ingotIron.shiftedIndex, tile.getStackInSlot(Transmutation.slotInput).itemID);
		assertTrue(tile.getStackInSlot(Transmutation.slotUpgrades).isItemEqual(Transmutation.storage));
		assertEquals(3000 + 256, tile.getStackInSlot(Transmutation.slotEnergyProvider).itemID);
		assertNull(hotbar[0]);
		assertNotNull(hotbar[3]);
		assertNull(container.transferStackInSlot(40));
		assertNotNull(hotbar[4]);
		// One iron ingot in the inputs counts as 26 protons.
		assertEquals(26, tile.protons);

		// Shift-clicking machine slot 2 moves its iron back to the player, here into the last
		// hotbar slot.
		container.transferStackInSlot(2);
		assertNull(tile.getStackInSlot(Transmutation.slotInput));
		assertEquals(Item.ingotIron.shiftedIndex, hotbar[8].itemID);
	}

	@Test
	void screenDrawsNameParticleCountsEnergyGaugeAndProgressBar()
	{
		host.place(0F);
		click(host.server, host.player);
		GuiContainer screen = Host.client.currentScreen;
		screen.inventorySlots.inventorySlots.get(2).putStack(new ItemStack(Item.ingotIron));
		screen.inventorySlots.inventorySlots.get(3).putStack(new ItemStack(Item.ingotIron));
		TileEntityAccelerator tile = host.clientTile();
		tile.currentEnergy = 5000;
		tile.progress = 750;
		screen.drawScreen(0, 0, 0F);

		List<FontRenderer.Text> texts = Host.client.fontRenderer.drawn;
		// The title is centred on the 176-wide screen in dark grey. Two iron ingots give 52
		// protons and 60 neutrons.
		assertEquals(new FontRenderer.Text("Accelerator", (176 - 66) / 2, 4, 0x404040), texts.get(0));
		assertEquals("Protons: 52", texts.get(1).text());
		assertEquals("Neutrons: 60", texts.get(2).text());
		int texture = Host.client.renderEngine.textures.get(CommonProxy.GUI_TEXTURE);
		assertTrue(screen.drawn.stream().allMatch(r -> r.texture() == texture));
		// Three rectangles are drawn: the background, the gauge and the bar. The gauge height is
		// 14 × 5000 / 10127 = 6, and the bar width is 24 × 750 / 1500 + 1 = 13.
		assertEquals(3, screen.drawn.size());
		assertEquals(14 * 5000 / 10127, screen.drawn.get(1).height());
		assertEquals(24 * 750 / 1500 + 1, screen.drawn.get(2).width());

		tile.currentEnergy = 0;
		screen.drawn.clear();
		screen.drawScreen(0, 0, 0F);
		// With no energy the gauge is not drawn.
		assertEquals(2, screen.drawn.size());
	}

	@Test
	void clientGetsInitialPacketsThenChangesEveryFifthTick()
	{
		TileEntityAccelerator tile = host.place(90F);
		TileEntityAccelerator client = host.clientTile();
		tile.currentEnergy = 1000;
		// The first tick sends the facing and the energy together.
		host.tick(1, 0);
		assertEquals(5, client.getFacing());
		assertEquals(1000, client.currentEnergy);
		host.tick(4, 0);

		// {energy set on the server, ticks run, energy the client then has}
		int[][] steps = {{2000, 1, 2000}, {3000, 4, 2000}, {4000, 1, 4000}, {5000, 5, 5000}};
		// Changes go out on ticks 1, 6, 11, 16 and so on. Energy set before tick 6 arrives on that
		// tick, energy set before ticks 7 to 10 waits, energy set before tick 11 arrives on it,
		// and energy set before ticks 12 to 16 has arrived by tick 16.
		for (int[] step : steps)
		{
			tile.currentEnergy = step[0];
			host.tick(step[1], 0);
			assertEquals(step[2], client.currentEnergy);
		}
	}

	@Test
	void farOrOtherDimensionClientsGetNothing()
	{
		host.place(90F);
		// At 40 blocks away the client gets no packet and keeps facing 0. Close again but in
		// dimension 1, it still gets none.
		Host.client.thePlayer.setPosition(0.5, 64, 40);
		host.tick(1, 0);
		assertEquals(0, host.clientTile().getFacing());

		Host.client.thePlayer.setPosition(0.5, 64, 3.5);
		host.clientWorld.provider.dimensionId = 1;
		host.tick(1, 0);
		assertEquals(0, host.clientTile().getFacing());
	}

	@Test
	void descriptionPacketIsTheInitialOneOnTheServerOnly() throws Exception
	{
		TileEntityAccelerator tile = host.place(90F);
		Packet250CustomPayload packet = (Packet250CustomPayload) tile.getDescriptionPacket();
		assertEquals("Transmutation", packet.channel);
		// The description packet uses the mod's channel and begins with the int 1.
		assertEquals(1, ByteStreams.newDataInput(packet.data).readInt());

		// The client asks from within its world's tick.
		Packet[] onClient = {packet};
		// A tile in the client world asks during that world's tick, when the effective side is the
		// client, and gets null.
		host.clientWorld.setBlockTileEntity(5, 64, 5, new TileEntity()
		{
			@Override
			public void updateEntity() { onClient[0] = host.clientTile().getDescriptionPacket(); }
		});
		host.clientWorld.tick();
		assertNull(onClient[0]);
	}

	@Test
	void texturesFollowSideAndStateAndSmokeRisesWhileWorking()
	{
		TileEntityAccelerator tile = host.place(0F);
		tile.setInventorySlotContents(Transmutation.slotInput, new ItemStack(Item.ingotIron));
		tile.setInventorySlotContents(Transmutation.slotInput1, new ItemStack(Item.ingotIron));
		tile.setInventorySlotContents(Transmutation.slotTarget, new ItemStack(Transmutation.copper));
		// While idle and facing 2, the bottom shows 0, the top 1, the front 3 and the other sides
		// 2, and no particles appear.
		int[] idle = {0, 1, 3, 2, 2, 2};
		for (int side = 0; side < 6; side++) assertEquals(idle[side], block.getBlockTexture(host.server, host.x, host.y, host.z, side));
		block.randomDisplayTick(host.server, host.x, host.y, host.z, new Random());
		assertTrue(host.server.particles.isEmpty());

		// Once the machine is running, the top shows 17 and four smoke particles rise per display
		// tick.
		host.tick(3, 128);
		assertEquals(17, block.getBlockTexture(host.server, host.x, host.y, host.z, 1));
		block.randomDisplayTick(host.server, host.x, host.y, host.z, new Random());
		assertEquals(Collections.nCopies(4, "smoke"), host.server.particles);

		// In the inventory, side 3 shows the front.
		int[] inventory = {0, 1, 2, 3, 2, 2};
		for (int side = 0; side < 6; side++) assertEquals(inventory[side], block.getBlockTextureFromSide(side));
		assertEquals("/transmutation/gfx/Blocks.png", block.getTextureFile());
	}
}
