// Stand-in for Minecraft's CreativeTabs: the constant the mod uses.
package unnamed;

public class CreativeTabs
{
    public static final CreativeTabs tabMisc = new CreativeTabs("misc");

    public final String tabLabel;

    public CreativeTabs(String label) { tabLabel = label; }
}
