// Stand-in for Minecraft's FontRenderer: records each string drawn, with position and colour; 6 pixels a character.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
    public record Text(String text, int x, int y, int colour) {}

    public final List<Text> drawn = new ArrayList<>();

    public int drawString(String text, int x, int y, int colour)
    {
        drawn.add(new Text(text, x, y, colour));
        return x + getStringWidth(text);
    }

    public int getStringWidth(String text)
    {
        return text.length() * 6;
    }
}
