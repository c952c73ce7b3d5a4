// Stand-in for the Minecraft client: its world, player, render engine, font and current screen.
package unnamed;

public class Minecraft
{
    public World theWorld;
    public EntityPlayer thePlayer;
    public final RenderEngine renderEngine = new RenderEngine();
    public final FontRenderer fontRenderer = new FontRenderer();
    public GuiContainer currentScreen;
    public int displayWidth = 854;
    public int displayHeight = 480;

    public void displayGuiScreen(GuiContainer screen)
    {
        currentScreen = screen;
        // Unscaled here; Minecraft passes scaled size.
        if (screen != null) screen.setWorldAndResolution(this, displayWidth, displayHeight);
    }
}
