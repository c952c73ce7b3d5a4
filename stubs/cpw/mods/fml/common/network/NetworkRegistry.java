// Stand-in for FML's NetworkRegistry: the GUI handler of each mod and the packet handlers of each side by channel.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.Side;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class NetworkRegistry
{
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();
    private final Map<Side, Map<String, IPacketHandler>> packetHandlers = new EnumMap<>(Side.class);

    public static NetworkRegistry instance() { return INSTANCE; }

    public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }

    public IGuiHandler getGuiHandler(Object mod) { return guiHandlers.get(mod); }

    public void registerChannel(IPacketHandler handler, String channel, Side side)
    {
        // Unlike FML, which keeps every handler registered on a channel, a second handler on a
        // channel here replaces the first.
        packetHandlers.computeIfAbsent(side, s -> new HashMap<>()).put(channel, handler);
    }

    public IPacketHandler getPacketHandler(String channel, Side side)
    {
        return packetHandlers.getOrDefault(side, Map.of()).get(channel);
    }
}
