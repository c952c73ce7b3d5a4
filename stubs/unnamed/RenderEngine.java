// Stand-in for Minecraft's RenderEngine: reads texture images from the classpath and numbers them; binding is recorded.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class RenderEngine
{
    public final Map<String, Integer> textures = new HashMap<>();
    public int boundTexture = -1;

    public int getTexture(String path)
    {
        Integer id = textures.get(path);
        if (id != null) return id;
        try (InputStream in = RenderEngine.class.getResourceAsStream(path))
        {
            if (in == null || ImageIO.read(in) == null) throw new IllegalStateException("Missing or unreadable texture " + path);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        id = textures.size() + 1;
        textures.put(path, id);
        return id;
    }

    public void bindTexture(int texture)
    {
        // Only records the texture id, whereas the game binds it with OpenGL.
        boundTexture = texture;
    }
}
