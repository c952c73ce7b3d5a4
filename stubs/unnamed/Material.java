// Stand-in for Minecraft's Material: the constant the mod uses.
package unnamed;

public class Material
{
    public static final Material iron = new Material();
}
