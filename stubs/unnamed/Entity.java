// Stand-in for Minecraft's Entity: world, position, motion and facing.
package unnamed;

public class Entity
{
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;

    public Entity(World world)
    {
        worldObj = world;
    }

    /**
     * Unlike vanilla, the bounding box is not moved here.
     */
    public void setPosition(double x, double y, double z)
    {
        posX = x;
        posY = y;
        posZ = z;
    }

    public double getDistanceSq(double x, double y, double z)
    {
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
