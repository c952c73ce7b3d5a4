package transmutation;

import ic2.api.Direction;
import ic2.api.ElectricItem;
import ic2.api.EnergyNet;
import ic2.api.IElectricItem;
import ic2.api.IEnergySink;
import ic2.api.IWrenchable;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;
import unnamed.Packet;
import unnamed.TileEntity;

public class TileEntityAccelerator extends TileEntity implements IEnergySink, IInventory, ISidedInventory, IWrenchable {
	/** Whether this tile is registered in the energy net **/
	private boolean addedToENet;
	/** Ticks **/
	private int ticks = 0;
	/** Old energy value **/
	private int oldEnergy;
	/** Energy to consume per tick **/
	private int energyToConsume = 32;
	/** Should we be working? **/
	private boolean isWorking;
	/** Old progress value **/
	private int oldProgress;
	private boolean initialized = false;
	
	/** Basic **/
	public byte facing ;
	public int maxEnergy;
	public int currentEnergy;
	public int maxInput;
	public int progress;
	public int powerTier;
	public int baseTier;
	public int protons;
	public int neutrons;
	public int targetProtons;
	public int targetNeutrons;
	public ItemStack[] inventory;
	public static int maxProgress;
	public int adjustedMaxEnergy;
	public int adjustedMaxInput;
	
	public TileEntityAccelerator(){
		super();
		addedToENet = false;
		// Called before the fields are set, so this sees zeroed progress and energy and gives
		// false.
		isWorking = canWork();
		oldEnergy = 0;
		maxEnergy = 10000;
		maxInput = 128;
		progress = 0;
		oldProgress = progress;
		currentEnergy = 0;
		baseTier = 2;
		protons = 0;
		neutrons = 0;
		targetProtons = 0;
		targetNeutrons = 0;
		// Fourteen slots: the slot constants use 0 to 4, and the upgrade loop reads 10 to 13, so
		// slotUpgrades + 4 must stay within this length.
		inventory = new ItemStack[4 + 1 + 4 + 5];
		// maxProgress is static, so every new instance resets the shared value to 1500.
		maxProgress = 1500;
		adjustedMaxEnergy = maxEnergy;
		adjustedMaxInput = maxInput;
		powerTier = baseTier;
	}

	@Override
	public boolean acceptsEnergyFrom(TileEntity emitter, Direction direction) {
		return true;
	}

	@Override
	public boolean isAddedToEnergyNet() {
		return addedToENet;
	}

	@Override
	public boolean demandsEnergy() {
		return currentEnergy < adjustedMaxEnergy;
	}

	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		// Get upgrades and set our progress bar and input
		setUpgradeValues();
		
		int excess = 0;
        if (!Transmutation.proxy.isClient())
        {
        	// Any packet above the current input limit destroys the block and drops it with its
        	// contents; the limit is recomputed just above from the upgrade slots.
        	if(amount > adjustedMaxInput){
                destroyTile();
                // The return value is the unused energy, so after destruction all but one unit is
                // reported back; amounts of 0 or 1 report nothing back.
                if (amount <= 1) { return 0; }
                return amount - 1;
        	}
        	
            oldEnergy = currentEnergy;
            currentEnergy += amount;
            
            if (currentEnergy > adjustedMaxEnergy)
            {
                // Energy past the cap is handed back to the net as excess rather than stored.
                excess = currentEnergy - adjustedMaxEnergy;
                currentEnergy = adjustedMaxEnergy;
            }
        }
        return excess;
	}
	
	/**
	 * Drops the block and its contents and removes it when too much energy is injected
	 */
	private void destroyTile()
    {
        ItemStack stack = new ItemStack(Transmutation.accelerator, 1);
        dropItem(stack);
        for (int i  = 0; i < inventory.length; i++) {
            ItemStack item = inventory[i];
            if (item != null && item.stackSize > 0) {
                dropItem(item);
            }
        }
        worldObj.setBlock(xCoord, yCoord, zCoord, 0, 0);
        invalidate();
    }
	
	/**
	 * Drops an item at the centre of this block
	 * @param item Item to drop
	 */
	public void dropItem(ItemStack item) {
		EntityItem entityitem = new EntityItem(worldObj, xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, item);
        entityitem.delayBeforeCanPickup = 10;
        worldObj.spawnEntityInWorld(entityitem);
	}
	
	/**
	 * Sets all the vars for upgrades up
	 */
	public void setUpgradeValues() {
		//Local vars
		int numOfTrans = 0;			//Number of transformers
		int numOfStorage = 0;		//Number of storage units
				
		//Loop through upgrade slots and count storage units and transformers 
		for (int i = Transmutation.slotUpgrades; i < Transmutation.slotUpgrades + 4; i++)
		{
			ItemStack stack = inventory[i];
			
			//If stack is not null
			if (stack != null)
			{
				//Count up the storage units
				if (stack.isItemEqual(Transmutation.storage)) { numOfStorage += stack.stackSize; }
				//Count up the transformers
				else if (stack.isItemEqual(Transmutation.transformer)) { numOfTrans += stack.stackSize;	}
			}
		}
		
		//Won't allow too much storage
		if (numOfStorage > 64) 		{ numOfStorage = 64; }
		//Doesn't allow to many transformers
		if (numOfTrans > 2) 		{ numOfTrans = 2;}

		//Set the tier, the max input, and the max energy
		powerTier = baseTier + numOfTrans;
		// With baseTier 2 and no transformers this is 2^7 = 128; one transformer gives 512, two
		// give 2048, so the clamp only caps the exponent growth.
		adjustedMaxInput = (int)Math.pow(2, (2 * (baseTier + numOfTrans)) + 3);
        if (adjustedMaxInput > 2048) 
        {
                adjustedMaxInput = 2048;
        }
        // Base 10000 plus 10000 per storage unit plus maxInput - 1, so with no upgrades the cap is
        // 10127 and a full 128-unit packet still fits once stored energy is just below 10000.
        adjustedMaxEnergy = maxEnergy + (numOfStorage * 10000) + maxInput - 1;
        //Clamp the stored energy to the new maximum
        if(currentEnergy > adjustedMaxEnergy) {
        	currentEnergy = adjustedMaxEnergy;
        }
	}
	
	 /**
     * Reads a tile entity from NBT.
     */
    @Override
    public void readFromNBT(NBTTagCompound nbt)
    {
        super.readFromNBT(nbt);
        
        progress = nbt.getInteger("progress");
        currentEnergy = nbt.getInteger("currentEnergy");

        NBTTagList tagList = nbt.getTagList("Items");
        // The array is rebuilt at the current slot count, and saved slots outside that range are
        // skipped.
        inventory = new ItemStack[getSizeInventory()];
        
        facing = nbt.getByte("facing");
        
        for (int i = 0; i < tagList.tagCount(); i++) {
            NBTTagCompound itemTag = (NBTTagCompound) tagList.tagAt(i);
            byte slot = itemTag.getByte("Slot");

            if (slot >= 0 && slot < inventory.length) {
                inventory[slot] = ItemStack.loadItemStackFromNBT(itemTag);
            }
        }
        // Recomputes the caps from the loaded upgrades and clamps the loaded energy to them.
        setUpgradeValues();
    }

    /**
     * Writes a tile entity to NBT.
     */
    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        super.writeToNBT(nbt);
        NBTTagList tagList = new NBTTagList();
        
        nbt.setInteger("progress", progress);
        nbt.setInteger("currentEnergy", currentEnergy);
        nbt.setByte("facing", facing);

        for (int i = 0; i < inventory.length; i++)
        {
            if (inventory[i] != null)
            {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.setByte("Slot", (byte) i);
                inventory[i].writeToNBT(itemTag);
                tagList.appendTag(itemTag);
            }
        }
        nbt.setTag("Items", tagList);
    }
    
    public Packet getDescriptionPacket()
    {
        if (!Transmutation.proxy.isClient()) {
                return ServerPacketHandler.getInitialPacket(this);
        } else {
                return null;
        }
    }

	@Override
	public void updateEntity() {
		if (!Transmutation.proxy.isClient()) {
	        //Set the tile entity to be referenced in the the energy net
	        if (!addedToENet && worldObj != null) {
	        	EnergyNet.getForWorld(worldObj).addTileEntity(this);
	            addedToENet = true;
	            }

	        //Logic to operate
	        if (progress >= maxProgress)
	        {
	        	operate();
	        	progress = 0;
	        	isWorking = false;
	        }

	        // If we were working but no longer can, stop processing and reset progress if the recipe is gone
	        if(isWorking && progress != 0)
	        {
	        	// Running out of energy pauses work but keeps progress; losing the recipe also
	        	// resets progress.
	        	if(!canOperate() || currentEnergy < energyToConsume)
	        	{
	        		if(!canOperate())
	        		{
	        			progress = 0;
	        		}
	        		isWorking = false;
	        	}
	        }
	        // Otherwise, start working if it's worth it
	        else
	        {
	        	if(canOperate() && currentEnergy >= energyToConsume)
	        	{
	        		isWorking = true;
	        	}
	        }
	        
	        //Work code
	        if (isWorking)
	        {
	        	progress++;
	        	// Energy can dip below zero only if it was under energyToConsume, which the start
	        	// check prevents.
	        	currentEnergy -= energyToConsume;
	        }
	        
	        // Sync the working state
	        if (isWorking != canWork())
	        {
	                setWorking(isWorking);
	        }
	        
	        // Drain energy from the item in the energy provider slot
	        drainEnergyFromItems();
	        
	        // Progress updates go out every fifth tick and only when energy or progress
	        // changed since the last one, or before the initial sync is done.
	        if(ticks >= 5) {
	            if(oldEnergy != currentEnergy || oldProgress != progress || !initialized) {
	            	ServerPacketHandler.sendPacketToClientsWithinRadius(ServerPacketHandler.getPacket(this), worldObj, xCoord, yCoord, zCoord, 32D);
	            }
	            ticks = 0;
	            oldEnergy = currentEnergy;
	            oldProgress = progress;
	        }
	        
	        // Send the initial packet during the first ticks
	        if(!initialized && ticks <= 4) {
		        ServerPacketHandler.sendPacketToClientsWithinRadius(ServerPacketHandler.getInitialPacket(this), worldObj, xCoord, yCoord, zCoord, 32D);
		        if(ticks == 4) {
		        	initialized = true;
		        }
	        }
	        ticks ++;
		}
		setUpgradeValues();
		getTotalProtons();
		getTotalNeutrons();
		setTargetValues();
		
		// This runs on both sides, so a client also drops its progress when the inputs can no
		// longer make the target.
		if(protons < targetProtons || neutrons < targetNeutrons){
			progress = 0;
		}
	}

	public boolean canWork()
    {
            // Strictly greater than energyToConsume, while the start check allows equality, so the
            // two can disagree at exactly 32.
            return progress > 0 && currentEnergy > energyToConsume && canOperate();
    }


    public void setWorking(boolean working)
    {
    	isWorking = working;
    }

    public void setFacing(byte facing) {
        this.facing = facing;
    }
    
	
	/**
	 * Use to determine if the target can be made and the output has room
	 * @return T/F
	 */
	private boolean canOperate() {
		setTargetValues();
		// Target values are kept from the last target item if the slot is now empty, but the null
		// check below still stops work.
		if(protons < targetProtons || neutrons < targetNeutrons)
			return false;
		if(getTargetItem() == null)
			return false;
		
		// The new stack holds one item, so room must be at least 1 in the output slot.
		ItemStack result = (new ItemStack(getTargetItem())).copy();
		int stackSize = result.getMaxStackSize();
		int room = 0;
		
		if (inventory[Transmutation.slotOutput] == null) {
			room += stackSize;
		} else if(inventory[Transmutation.slotOutput].isItemEqual(result)) {
			room += stackSize - inventory[Transmutation.slotOutput].stackSize;
		}
		if (room < result.stackSize) return false;

		return true;
	}

	/**
	 * Performs the actual transmutation
	 */
	private void operate()
    {
		setTargetValues();
		if(!canOperate()) { return; }

        ItemStack result = (new ItemStack(getTargetItem())).copy();

        // Only one cycle in two yields output, while both inputs are consumed every time.
        if (worldObj.rand.nextInt(2) == 0) {
			if (inventory[Transmutation.slotOutput] == null) {
				inventory[Transmutation.slotOutput] = result;
			} else {
				inventory[Transmutation.slotOutput].stackSize += result.stackSize;
			}
		}
        
        if (inventory[Transmutation.slotInput] != null)
        {
                inventory[Transmutation.slotInput].stackSize--;
                if (inventory[Transmutation.slotInput].stackSize <= 0)
                {
                        inventory[Transmutation.slotInput] = null;
                }
        }
        
        if (inventory[Transmutation.slotInput1] != null)
        {
                inventory[Transmutation.slotInput1].stackSize--;
                if (inventory[Transmutation.slotInput1].stackSize <= 0)
                {
                        inventory[Transmutation.slotInput1] = null;
                }
        }
        
        markDirty();
        worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
    }
	

    
	/**
	 * Used to scale the various progress bars
	 * @return Scale size integer
	 */
	public int gaugeEnergyScaled(int scale)
	{
		// Divides by the adjusted cap, which is always above zero since maxEnergy is 10000.
		return (scale * currentEnergy)/adjustedMaxEnergy;
	}
	
	public int gaugeProgressScaled(int scale) {
		return (scale * progress)/maxProgress;
	}

	/**
     * Removes the tile entity from the energy net.
     */
    @Override
    public void invalidate() {
        if (worldObj != null && addedToENet) {
        	EnergyNet.getForWorld(worldObj).removeTileEntity(this);
        }
        super.invalidate();
    }

    /**************************************
     * Machine Inventory Code             *
     **************************************/
    
	@Override
	public int getSizeInventory() { return inventory.length; }

    @Override
    public ItemStack getStackInSlot(int slot) { return inventory[slot]; }

    @Override
    public ItemStack decrStackSize(int i, int amount) {
        if (inventory[i] != null) {
            // A request at or above the stack size hands over the whole stack and empties the
            // slot.
            if (inventory[i].stackSize <= amount) {
                ItemStack itemStack = inventory[i];
                inventory[i] = null;
                return itemStack;
            }
            ItemStack itemStack = inventory[i].splitStack(amount);
            if (inventory[i].stackSize == 0) {
                inventory[i] = null;
            }
            return itemStack;
        } else {
            return null;
        }
    }
    
    @Override
    public ItemStack getStackInSlotOnClosing(int slot) { return null; }
    
    /**
     * If we have something in our charge slot and know it's a charged item then drain energy to equalize
     */
     private void drainEnergyFromItems() {
         //Set chargeReturned to 0
         int chargeReturned = 0;
         // Get the stack in the energy provider slot
         ItemStack stack = getStackInSlot(Transmutation.slotEnergyProvider);
         //If the slot isn't null, and it's an electrical item, and we have room
         if (stack != null && stack.getItem() instanceof IElectricItem) {
                 IElectricItem powerSource = (IElectricItem) stack.getItem();
                 if (currentEnergy < adjustedMaxEnergy) {
                         int emptyItemID = powerSource.getEmptyItemId();
                         int chargedItemID = powerSource.getChargedItemId();
                         //If the item is charged (i.e.: not an uncharged electric item)
                         if (stack.itemID == chargedItemID) {
                                 //Make sure we can output power at this tier and that we can output power
                                 if (powerSource.getTier() <= powerTier && powerSource.canProvideEnergy()) {
                                         int energyTransferLimit = powerSource.getTransferLimit();
                                         int energyNeeded = adjustedMaxEnergy - currentEnergy;
                                         
                                         //If the amount of energy needed is greater than how much energy we can transfer charge from the item
                                         if (energyNeeded > energyTransferLimit) {
                                                 //Set energyNeeded to however much we can transfer now
                                                 energyNeeded = energyTransferLimit;
                                         }
                                        
                                         //If theres something to add
                                         if (energyNeeded > 0) {
                                                 //Discharge the item and get the amount the item returned
                                                 chargeReturned = ElectricItem.discharge(stack, energyNeeded, powerTier, false, false);
                                                 //Add to our energy storage
                                                 currentEnergy += chargeReturned;
                                                 //If we're now over capacity then set to max energy
                                                 if (currentEnergy > adjustedMaxEnergy) {
                                                         currentEnergy = adjustedMaxEnergy;
                                                 }
                                         }
                                 }

                                 //If the item has a separate empty form, check whether it is drained
                                 if (chargedItemID != emptyItemID) {
                                         // A simulated 1-unit discharge returning 0 means the item
                                         // is empty, so it is swapped for its empty form.
                                         if (ElectricItem.discharge(stack, 1, powerTier, false, true) == 0) {
                                                 //If we're totally discharged then switch the item to the discharged stage
                                                 setInventorySlotContents(Transmutation.slotEnergyProvider, new ItemStack(emptyItemID, 1, 0));
                                         }
                                 }
                         }
                     }
             }
     }

    @Override
    public void setInventorySlotContents(int i, ItemStack itemStack) {
        inventory[i] = itemStack;

        // The stack is stored before clamping, so the stored stack is the one shortened to 64.
        if (itemStack != null && itemStack.stackSize > getInventoryStackLimit()) {
            itemStack.stackSize = getInventoryStackLimit();
        }
    }

    @Override
    public String getInvName() {
        return "Accelerator";
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public boolean isUseableByPlayer(EntityPlayer player) {
        // Players lose access once this tile is no longer the one at its position or they are over
        // 8 blocks away.
        if (worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this) return false;
        return player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) <= 64.0D;
    }

    @Override
    public void openChest() {}

    @Override
    public void closeChest() {}
    
    /**
     * When inventory is changed, recalculate upgrades and particle counts
     */
    @Override
    public void markDirty() {
    	// Changing inventory can change upgrades and inputs, so caps and particle counts are
    	// refreshed before saving.
    	setUpgradeValues();
		getTotalProtons();
		getTotalNeutrons();
		setTargetValues();
		super.markDirty();
    }
    
    public void onInventoryChanged(int slotIndex)
    {
    	if((slotIndex == Transmutation.slotInput) || (slotIndex == Transmutation.slotInput1) || (slotIndex == Transmutation.slotTarget))
    		if(!Transmutation.proxy.isClient()){
    			// Progress resets when the inputs fall short of the target, the target is removed,
    			// or the machine cannot work.
    			if((protons < targetProtons || neutrons < targetNeutrons) || (inventory[Transmutation.slotTarget] == null) || (!canWork())) {
    				progress = 0;
    				ServerPacketHandler.sendPacketToClientsWithinRadius(ServerPacketHandler.getPacket(this), worldObj, xCoord, yCoord, zCoord, 32D);
    			}
    		}
    		// Runs for every slot, not just the input and target slots.
    		markDirty();
    }
    
    /**
     * Calculates the total number of protons in the machine
     */
    public void getTotalProtons(){
    	ItemStack stack = inventory[Transmutation.slotInput];
    	ItemStack secondStack = inventory[Transmutation.slotInput1];
    	int protons = 0;

    	if (stack != null)
    		protons += Elements.getProtons(Elements.getElementFor(stack.getItem()));

    	if (secondStack != null)
    		protons += Elements.getProtons(Elements.getElementFor(secondStack.getItem()));

    	// The sum uses one element per stack, whatever the stack size.
    	this.protons = protons;
    }
    
    /**
     * Calculates the total number of neutrons in the machine
     */
    public void getTotalNeutrons(){
    	ItemStack stack = inventory[Transmutation.slotInput];
    	ItemStack secondStack = inventory[Transmutation.slotInput1];
    	int neutrons = 0;

    	if (stack != null)
    		neutrons += Elements.getNeutrons(Elements.getElementFor(stack.getItem()));

    	if (secondStack != null)
    		neutrons += Elements.getNeutrons(Elements.getElementFor(secondStack.getItem()));

    	this.neutrons = neutrons;
    }
    
    public Item getTargetItem() {
    	ItemStack stack = inventory[Transmutation.slotTarget];
    	if (stack != null) { return stack.getItem(); }
    	
    	return null;
    }
    
    public void setTargetValues() {
    	if(getTargetItem() != null){
    		targetProtons = Elements.getProtons(Elements.getElementFor(getTargetItem()));
    		targetNeutrons = Elements.getNeutrons(Elements.getElementFor(getTargetItem()));
    	}
    }

    /**************************************
     * ISidedInventory Methods            *
     **************************************/
    
	@Override
	public int getStartInventorySide(ForgeDirection side) {
		switch (side) {
        // Bottom reaches slot 0, the energy slot; top reaches slots 1 and 2, the inputs; sides
        // reach slot 4, the output.
        case DOWN: {return Transmutation.slotEnergyProvider;}
        case UP: {return Transmutation.slotInput;}
        default: {return Transmutation.slotOutput;}
        }
	}

	@Override
	public int getSizeInventorySide(ForgeDirection side) {
		switch (side) {
		case DOWN: {return 1;}
		case UP: {return 2;}
		default: {return 1;}
		}
	}
	
	/**************************************
     * IWrenchable Methods                *
     **************************************/

	
	@Override
	public boolean wrenchCanSetFacing(EntityPlayer entityPlayer, int side) {
		return false;
	}

	@Override
	public void setFacing(short facing) {}

	@Override
	public boolean wrenchCanRemove(EntityPlayer entityPlayer) {
		return true;
	}

	@Override
	public float getWrenchDropRate() {
		// A wrench recovers the block 80 percent of the time.
		return 0.8F;
	}

	@Override
	public short getFacing() {
		return facing;
	}
}
