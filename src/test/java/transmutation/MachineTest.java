/*
 * Runs the accelerator on a server world to check its energy, cycle and storage rules. The machine
 * joins the IC2 net on its first tick and takes packets up to an input limit that transformer
 * upgrades raise; a larger packet destroys it. It stores EU up to a cap that storage upgrades
 * raise, drains batteries of an allowed tier, and runs 1500-tick cycles at 32 EU while its inputs
 * cover the target. Further tests cover saving, breaking, sided slots and the wrench.
 */
package transmutation;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.EnergyNet;
import ic2.api.Items;

import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.EntityItem;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;

class MachineTest
{
	/**
	 * JUnit makes a new instance for each test, so each test gets fresh worlds and reset client
	 * state.
	 */
	Host host = new Host();

	/**
	 * The mod is loaded once for the class, and every Host reuses it.
	 */
	@BeforeAll
	static void load() throws Exception { Host.load(); }

	static ItemStack stack(Item item, int size)
	{
		ItemStack stack = new ItemStack(item);
		stack.stackSize = size;
		return stack;
	}

	/**
	 * Changes and returns the given stack itself, not a copy.
	 */
	static ItemStack stack(ItemStack item, int size)
	{
		item.stackSize = size;
		return item;
	}

	/**
	 * Places the machine facing 2 with two inputs of one kind and the target, but with no energy.
	 */
	TileEntityAccelerator loaded(Item input, Item target)
	{
		TileEntityAccelerator tile = host.place(0F);
		tile.setInventorySlotContents(Transmutation.slotInput, new ItemStack(input));
		tile.setInventorySlotContents(Transmutation.slotInput1, new ItemStack(input));
		tile.setInventorySlotContents(Transmutation.slotTarget, new ItemStack(target));
		return tile;
	}

	@Test
	void joinsTheNetOnItsFirstTickAndStoresEuUpToItsCap()
	{
		TileEntityAccelerator tile = host.place(0F);
		EnergyNet net = EnergyNet.getForWorld(host.server);
		assertFalse(net.tiles.contains(tile));
		// The tile enters the net only when it ticks for the first time.
		host.tick(1, 0);
		assertTrue(net.tiles.contains(tile));

		// emitEnergy returns the EU that nobody took. With a cap of 10127, a tile already at 10100
		// fits only 27 of 128, leaving 101.
		assertEquals(0, net.emitEnergy(128));
		assertEquals(128, tile.currentEnergy);
		tile.currentEnergy = 10100;
		assertEquals(101, net.emitEnergy(128));
		assertEquals(10127, tile.currentEnergy);
	}

	@Test
	void aPacketOverTheInputLimitDestroysTheMachine()
	{
		TileEntityAccelerator tile = host.place(0F);
		tile.setInventorySlotContents(Transmutation.slotInput, new ItemStack(Item.ingotIron));
		host.tick(1, 0);
		// 129 is one over the limit without upgrades. The block, its tile and its net entry go,
		// and the block and its iron drop as two items.
		EnergyNet.getForWorld(host.server).emitEnergy(129);

		assertEquals(0, host.server.getBlockId(host.x, host.y, host.z));
		assertNull(host.server.getBlockTileEntity(host.x, host.y, host.z));
		assertFalse(EnergyNet.getForWorld(host.server).tiles.contains(tile));
		assertEquals(2, host.server.loadedEntityList.size());
		assertEquals(Transmutation.accelerator.blockID, ((EntityItem) host.server.loadedEntityList.get(0)).item.itemID);
		assertEquals(Item.ingotIron.shiftedIndex, ((EntityItem) host.server.loadedEntityList.get(1)).item.itemID);
	}

	@Test
	void upgradesRaiseTheInputLimitAndTheCap()
	{
		TileEntityAccelerator tile = host.place(0F);
		host.tick(1, 0);
		EnergyNet net = EnergyNet.getForWorld(host.server);
		tile.setInventorySlotContents(Transmutation.slotUpgrades, Items.getItem("transformerUpgrade"));
		// One transformer upgrade lifts the limit from 128 to 512, so the whole 512 goes in.
		net.emitEnergy(512);
		assertEquals(512, tile.currentEnergy);

		// Past two transformers the limit stays at 2048.
		tile.setInventorySlotContents(Transmutation.slotUpgrades + 1, stack(Items.getItem("transformerUpgrade"), 2));
		net.emitEnergy(2048);
		assertEquals(2560, tile.currentEnergy);
		// Two storage upgrades add 10000 each to the 10127 cap, giving 30127 once setUpgradeValues
		// recounts the slots.
		tile.setInventorySlotContents(Transmutation.slotUpgrades + 2, stack(Items.getItem("energyStorageUpgrade"), 2));
		tile.setUpgradeValues();
		assertEquals(30127, tile.adjustedMaxEnergy);
		// 2049 is one over the 2048 limit of three transformers, so the machine is destroyed.
		net.emitEnergy(2049);
		assertNull(host.server.getBlockTileEntity(host.x, host.y, host.z));
	}

	@Test
	void aChargedBatteryIsDischargedWithinItsLimitAndSwappedWhenEmpty()
	{
		TileEntityAccelerator tile = host.place(0F);
		// The battery holds 250 and gives at most 100 a tick: 100, then 100, then the last 50,
		// after which it is swapped for its empty item.
		Host.Battery battery = new Host.Battery(3000, 1);
		ItemStack charged = new ItemStack(battery);
		charged.setTagCompound(new NBTTagCompound());
		charged.getTagCompound().setInteger("charge", 250);
		tile.setInventorySlotContents(Transmutation.slotEnergyProvider, charged);

		host.tick(1, 0);
		assertEquals(100, tile.currentEnergy);
		assertEquals(150, charged.getTagCompound().getInteger("charge"));
		host.tick(2, 0);
		assertEquals(250, tile.currentEnergy);
		assertEquals(battery.empty.shiftedIndex, tile.getStackInSlot(Transmutation.slotEnergyProvider).itemID);

		// A tier 3 battery is not drained, so the stored 250 does not change.
		ItemStack tooHigh = new ItemStack(new Host.Battery(3002, 3));
		tooHigh.setTagCompound(new NBTTagCompound());
		tooHigh.getTagCompound().setInteger("charge", 250);
		tile.setInventorySlotContents(Transmutation.slotEnergyProvider, tooHigh);
		host.tick(1, 0);
		assertEquals(250, tile.currentEnergy);
	}

	@Test
	void aCycleRuns1500TicksAt32EuThenUsesTheInputsAndDrawsTheOutput()
	{
		TileEntityAccelerator tile = loaded(Item.ingotIron, Transmutation.copper);
		// A cap of 50127 (10127 + 4 × 10000) holds the 1500 × 32 = 48000 EU of a whole cycle
		// without the net, leaving 2127.
		tile.setInventorySlotContents(Transmutation.slotUpgrades, stack(Items.getItem("energyStorageUpgrade"), 4));
		tile.markDirty();
		tile.currentEnergy = 50127;
		// Seeding both the world's random and a new Random with 7 lets the test predict the
		// world's draw. The test expects output exactly when nextInt(2) gives 0.
		host.server.rand.setSeed(7);
		boolean draws = new Random(7).nextInt(2) == 0;

		// After 1500 ticks, progress sits at 1500 with the inputs still in place. The cycle ends
		// on the next tick, which uses both inputs and resets progress.
		host.tick(1500, 0);
		assertEquals(1500, tile.progress);
		assertEquals(50127 - 1500 * 32, tile.currentEnergy);
		assertNotNull(tile.getStackInSlot(Transmutation.slotInput));
		host.tick(1, 0);
		assertEquals(0, tile.progress);
		assertNull(tile.getStackInSlot(Transmutation.slotInput));
		assertNull(tile.getStackInSlot(Transmutation.slotInput1));
		ItemStack output = tile.getStackInSlot(Transmutation.slotOutput);
		assertEquals(draws, output != null);
		if (draws) assertEquals(Transmutation.copper.shiftedIndex, output.itemID);
	}

	@Test
	void onlyInputsThatCoverTheTargetStartTheMachine()
	{
		// Tin inputs cover a gold target. With 128 EU before each of three ticks, progress reaches
		// only 2, because the first packet comes before the tile has joined the net.
		TileEntityAccelerator gold = loaded(Transmutation.tin, Item.ingotGold);
		host.tick(3, 128);
		assertEquals(2, gold.progress);

		// A new Host clears both worlds before the second case. Coal does not cover copper, so
		// nothing starts.
		host = new Host();
		TileEntityAccelerator copper = loaded(Item.coal, Transmutation.copper);
		host.tick(3, 128);
		assertEquals(0, copper.progress);
	}

	@Test
	void runningOutOfEnergyPausesAndTakingAnInputAwayResets()
	{
		TileEntityAccelerator tile = loaded(Item.ingotIron, Transmutation.copper);
		tile.markDirty();
		// 100 EU pays for three 32 EU steps, leaving 4. The last two ticks pause without losing
		// progress, and 64 more EU pays for a fourth step.
		tile.currentEnergy = 100;
		host.tick(5, 0);
		assertEquals(3, tile.progress);
		assertEquals(4, tile.currentEnergy);
		host.tick(1, 64);
		assertEquals(4, tile.progress);

		// Container slot 2 is one of the inputs, and emptying it resets progress to 0 on the next
		// tick.
		new ContainerAccelerator(tile, host.player.inventory).inventorySlots.get(2).putStack(null);
		host.tick(1, 64);
		assertEquals(0, tile.progress);
	}

	@Test
	void savedTileLoadsBackThroughItsRegisteredName()
	{
		TileEntityAccelerator tile = loaded(Item.ingotIron, Transmutation.copper);
		// One storage upgrade gives a cap of 20127 after loading, and yaw 0 gives facing 2.
		tile.setInventorySlotContents(Transmutation.slotUpgrades + 3, Items.getItem("energyStorageUpgrade"));
		tile.progress = 700;
		tile.currentEnergy = 15000;
		NBTTagCompound nbt = new NBTTagCompound();
		tile.writeToNBT(nbt);

		TileEntityAccelerator back = (TileEntityAccelerator) TileEntity.createAndLoadEntity(nbt);
		assertEquals(700, back.progress);
		assertEquals(15000, back.currentEnergy);
		assertEquals(2, back.getFacing());
		assertEquals(20127, back.adjustedMaxEnergy);
		for (int i = 0; i < tile.getSizeInventory(); i++)
		{
			ItemStack a = tile.getStackInSlot(i), b = back.getStackInSlot(i);
			assertTrue(a == null ? b == null : a.isItemEqual(b) && a.stackSize == b.stackSize, "slot " + i);
		}
	}

	@Test
	void breakingDropsEveryStackInChunksWithItsTagAndRemovesTheTile()
	{
		TileEntityAccelerator tile = host.place(0F);
		// 64 tagged iron ingots should come out in drops of 10 to 30, the last one possibly
		// smaller. Each drop carries its own copy of the tag.
		ItemStack iron = stack(Item.ingotIron, 64);
		iron.setTagCompound(new NBTTagCompound());
		iron.getTagCompound().setInteger("mark", 7);
		tile.setInventorySlotContents(Transmutation.slotInput, iron);
		Transmutation.accelerator.breakBlock(host.server, host.x, host.y, host.z, Transmutation.accelerator.blockID, 0);

		int total = 0;
		for (int i = 0; i < host.server.loadedEntityList.size(); i++)
		{
			ItemStack drop = ((EntityItem) host.server.loadedEntityList.get(i)).item;
			total += drop.stackSize;
			if (i < host.server.loadedEntityList.size() - 1) assertTrue(drop.stackSize >= 10 && drop.stackSize <= 30);
			assertEquals(7, drop.getTagCompound().getInteger("mark"));
			assertNotSame(iron.getTagCompound(), drop.getTagCompound());
		}
		assertEquals(64, total);
		assertNull(host.server.getBlockTileEntity(host.x, host.y, host.z));
	}

	@Test
	void sidesReachTheirSlotsAndTheWrenchRemovesButCannotTurn()
	{
		TileEntityAccelerator tile = host.place(0F);
		// The bottom reaches the one energy slot, the top reaches the two inputs, and the sides
		// reach the one output.
		assertEquals(Transmutation.slotEnergyProvider, tile.getStartInventorySide(ForgeDirection.DOWN));
		assertEquals(1, tile.getSizeInventorySide(ForgeDirection.DOWN));
		assertEquals(Transmutation.slotInput, tile.getStartInventorySide(ForgeDirection.UP));
		assertEquals(2, tile.getSizeInventorySide(ForgeDirection.UP));
		assertEquals(Transmutation.slotOutput, tile.getStartInventorySide(ForgeDirection.NORTH));
		assertEquals(1, tile.getSizeInventorySide(ForgeDirection.EAST));
		// The wrench may remove the machine, which drops at a rate of 0.8, but it may not turn it.
		assertTrue(tile.wrenchCanRemove(host.player));
		assertEquals(0.8F, tile.getWrenchDropRate());
		assertFalse(tile.wrenchCanSetFacing(host.player, 1));
	}
}
