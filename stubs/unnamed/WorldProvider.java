// Stand-in for Minecraft's WorldProvider: the world's dimension.
package unnamed;

public class WorldProvider
{
    public int dimensionId;
}
