// Stand-in for Minecraft's EntityItem: a stack lying in the world.
package unnamed;

public class EntityItem extends Entity
{
    public ItemStack item;
    public int delayBeforeCanPickup;

    public EntityItem(World world, double x, double y, double z, ItemStack stack)
    {
        super(world);
        setPosition(x, y, z);
        item = stack;
    }
}
