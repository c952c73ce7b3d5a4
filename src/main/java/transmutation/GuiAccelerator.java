package transmutation;

import org.lwjgl.opengl.GL11;

import unnamed.aqh;
import unnamed.of;

public class GuiAccelerator extends aqh
{
	TileEntityAccelerator tile;
	public GuiAccelerator(of inventoryPlayer, TileEntityAccelerator tile)
	{
		super(new ContainerAccelerator(tile, inventoryPlayer));
		this.tile = tile;
	}
	
	@Override
	protected void g()
	{
		// The inventory name is centred across the GUI width.
		k.b(tile.b(), (b - k.a(tile.b())) / 2, 4, 0x404040);
		k.b("Protons: " + tile.protons, b / 2 - 10, 70, 0x404040);
		k.b("Neutrons: " + tile.neutrons, b / 2 - 10, 61, 0x404040);
	}
	
	@Override
	protected void a(float partialTicks, int mouseX, int mouseY)
	{
		int texture = e.o.b("/transmutation/gfx/GuiAccelerator.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		e.o.b(texture);
		int x = (f - b) / 2;
		int y = (g - c) / 2;
		b(x, y, 0, 0, b, c);
		
		int cur;
		
		// Energy
		if(tile.currentEnergy > 0)
		{
			// Energy gauge fills from the bottom up, up to 14 pixels high.
			cur = tile.gaugeEnergyScaled(14);
			b(x + 52, y + 39 + 14 - cur, 176, 14 - cur, 14, cur);
		}
		
		// Progress bar
		cur = tile.gaugeProgressScaled(24);
		// The +1 keeps a one-pixel sliver visible at zero progress.
		b(x + 78, y + 34, 176, 14, cur + 1, 16);
	}
}
