// Stand-in for Minecraft's EntityLiving.
package unnamed;

public class EntityLiving extends Entity
{
    public EntityLiving(World world)
    {
        super(world);
    }
}
