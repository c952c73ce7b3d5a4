// Stand-in for FML's LanguageRegistry: the display name given to each object.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry
{
    public static final Map<Object, String> names = new HashMap<>();

    public static void addName(Object object, String name)
    {
        names.put(object, name);
    }
}
