// Stand-in for Minecraft's MathHelper.
package unnamed;

public class MathHelper
{
    public static int floor_double(double value)
    {
        return (int) Math.floor(value);
    }
}
