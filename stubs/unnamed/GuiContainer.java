// Stand-in for Minecraft's GuiContainer: a 176 x 166 screen that the host sizes and draws; the textured
// rectangles it draws are recorded with the texture bound at the time.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class GuiContainer
{
    public record Rect(int texture, int x, int y, int u, int v, int width, int height) {}

    public final List<Rect> drawn = new ArrayList<>();
    public final Container inventorySlots;
    public Minecraft mc;
    public FontRenderer fontRenderer;
    public int width;
    public int height;
    public int xSize = 176;
    public int ySize = 166;

    public GuiContainer(Container container)
    {
        inventorySlots = container;
    }

    public void setWorldAndResolution(Minecraft mc, int width, int height)
    {
        this.mc = mc;
        fontRenderer = mc.fontRenderer;
        this.width = width;
        this.height = height;
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY);
        drawGuiContainerForegroundLayer();
    }

    protected abstract void drawGuiContainerForegroundLayer();

    protected abstract void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY);

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height)
    {
        drawn.add(new Rect(mc.renderEngine.boundTexture, x, y, u, v, width, height));
    }
}
