// Stand-in for Forge's Configuration: a real file of categories ("block {" ... "}") holding "T:key=value" lines.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration
{
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

    public Configuration(File file)
    {
        this.file = file;
    }

    /** Reads the file when it exists; throws on a line it can't read. */
    public void load()
    {
        // A missing file is left uncreated here, whereas Forge's load creates it.
        if (!file.exists()) return;
        try
        {
            Map<String, Property> category = null;
            for (String raw : Files.readAllLines(file.toPath()))
            {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (category == null && line.endsWith("{"))
                {
                    category = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim(), c -> new LinkedHashMap<>());
                }
                else if (category != null && line.equals("}"))
                {
                    category = null;
                }
                else if (category != null && line.matches("[A-Z]:[^=]+=.*"))
                {
                    int equals = line.indexOf('=');
                    category.put(line.substring(0, equals), new Property(line.substring(equals + 1)));
                }
                else
                {
                    throw new IllegalStateException("Invalid line in " + file + ": " + raw);
                }
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /** The file's block id under this key, or the default, which is then added. */
    public Property getBlock(String key, int defaultId)
    {
        // Unlike Forge, which picks a free block id when the default is taken or already claimed,
        // this stub adds the default unchecked.
        return categories.computeIfAbsent("block", c -> new LinkedHashMap<>())
                .computeIfAbsent("I:" + key, k -> new Property(Integer.toString(defaultId)));
    }

    public void save()
    {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        categories.forEach((name, properties) -> {
            out.append('\n').append(name).append(" {\n");
            properties.forEach((key, property) -> out.append("    ").append(key).append('=').append(property.value).append('\n'));
            out.append("}\n");
        });
        try
        {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), out);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
