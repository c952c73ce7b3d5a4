// Stand-in for FML's LanguageRegistry: the display name given to each object.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry
{
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();

    public final Map<Object, String> names = new HashMap<>();

    public static LanguageRegistry instance() { return INSTANCE; }

    public static void addName(Object object, String name)
    {
        INSTANCE.names.put(object, name);
    }
}
