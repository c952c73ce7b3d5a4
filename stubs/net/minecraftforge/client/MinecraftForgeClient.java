// Stand-in for Forge's MinecraftForgeClient: preloads a texture through the client's RenderEngine.
package net.minecraftforge.client;

import cpw.mods.fml.client.FMLClientHandler;

public class MinecraftForgeClient
{
    public static void preloadTexture(String texture)
    {
        FMLClientHandler.instance().getClient().renderEngine.getTexture(texture);
    }
}
