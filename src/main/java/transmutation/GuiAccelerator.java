/*
 * Client screen for the accelerator, drawn over a ContainerAccelerator. The foreground prints the
 * centered name and the tile's proton and neutron counts. The background draws the panel, an
 * energy gauge and a progress bar from the tile's synced fields.
 */
package transmutation;

import org.lwjgl.opengl.GL11;

import unnamed.GuiContainer;
import unnamed.InventoryPlayer;

public class GuiAccelerator extends GuiContainer
{
	TileEntityAccelerator tile;
	public GuiAccelerator(InventoryPlayer inventoryPlayer, TileEntityAccelerator tile)
	{
		super(new ContainerAccelerator(tile, inventoryPlayer));
		this.tile = tile;
	}
	
	@Override
	protected void drawGuiContainerForegroundLayer()
	{
		fontRenderer.drawString(tile.getInvName(), (xSize - fontRenderer.getStringWidth(tile.getInvName())) / 2, 4, 0x404040);
		fontRenderer.drawString("Protons: " + tile.protons, xSize / 2 - 10, 70, 0x404040);
		fontRenderer.drawString("Neutrons: " + tile.neutrons, xSize / 2 - 10, 61, 0x404040);
	}
	
	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
	{
		int texture = mc.renderEngine.getTexture(CommonProxy.GUI_TEXTURE);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.renderEngine.bindTexture(texture);
		int x = (width - xSize) / 2;
		int y = (height - ySize) / 2;
		drawTexturedModalRect(x, y, 0, 0, xSize, ySize);
		
		int cur;
		
		// Energy
		if(tile.currentEnergy > 0)
		{
			cur = tile.gaugeEnergyScaled(14);
			// The gauge grows upward: with cur 5 it draws screen rows y+48 to y+52 from texture
			// rows 9-13, so the bar stays anchored at the bottom.
			drawTexturedModalRect(x + 52, y + 39 + 14 - cur, 176, 14 - cur, 14, cur);
		}
		
		// Progress bar
		cur = tile.gaugeProgressScaled(24);
		drawTexturedModalRect(x + 78, y + 34, 176, 14, cur + 1, 16);
	}
}
