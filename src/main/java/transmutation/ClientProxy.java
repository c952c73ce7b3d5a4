/*
 * Client-side proxy that preloads the block sheet and the GUI texture, which the common proxy
 * skips.
 */
package transmutation;

import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy extends CommonProxy
{
	@Override
	public void loadTextures()
	{
		MinecraftForgeClient.preloadTexture(BLOCK_TEXTURE);
		MinecraftForgeClient.preloadTexture(GUI_TEXTURE);
	}
}
