// Stand-in for Minecraft's Block: the block registry, the setters a block calls and the callbacks it overrides.
package unnamed;

import java.util.Random;

public class Block
{
    public static final Block[] blocksList = new Block[4096];
    public static final StepSound soundMetalFootstep = new StepSound("metal");

    public final int blockID;
    public int blockIndexInTexture;
    public final Material blockMaterial;
    public float blockHardness;
    public float blockResistance;
    public StepSound stepSound;
    public String blockName;
    public CreativeTabs creativeTab;

    public Block(int id, int texture, Material material)
    {
        // Vanilla's constructor throws when the id is already taken; this stub silently overwrites
        // the slot.
        blocksList[id] = this;
        blockID = id;
        blockIndexInTexture = texture;
        blockMaterial = material;
    }

    public Block setHardness(float hardness) { blockHardness = hardness; return this; }

    /**
     * Vanilla stores three times the given value; this stub keeps it as given.
     */
    public Block setResistance(float resistance) { blockResistance = resistance; return this; }

    public Block setStepSound(StepSound sound) { stepSound = sound; return this; }

    public Block setBlockName(String name) { blockName = "tile." + name; return this; }

    public Block setCreativeTab(CreativeTabs tab) { creativeTab = tab; return this; }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving entity) {}

    public int getBlockTexture(IBlockAccess world, int x, int y, int z, int side) { return getBlockTextureFromSide(side); }

    public int getBlockTextureFromSide(int side) { return blockIndexInTexture; }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float offsetX, float offsetY, float offsetZ) { return false; }

    public void breakBlock(World world, int x, int y, int z, int id, int meta) {}

    public void randomDisplayTick(World world, int x, int y, int z, Random random) {}

    /** Forge's: the texture sheet this block's indices refer to. */
    public String getTextureFile() { return "/terrain.png"; }
}
