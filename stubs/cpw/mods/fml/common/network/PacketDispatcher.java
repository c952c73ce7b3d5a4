// Stand-in for FML's PacketDispatcher: hands a packet to the client's handler for its channel when the client's
// player is in that dimension and within range.
package cpw.mods.fml.common.network;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.Side;

import unnamed.EntityPlayer;
import unnamed.Packet;
import unnamed.Packet250CustomPayload;

public class PacketDispatcher
{
    public static void sendPacketToAllAround(double x, double y, double z, double range, int dimensionId, Packet packet)
    {
        EntityPlayer player = FMLClientHandler.instance().getClient().thePlayer;
        if (player == null || player.worldObj.provider.dimensionId != dimensionId || player.getDistanceSq(x, y, z) > range * range) return;
        Packet250CustomPayload payload = (Packet250CustomPayload) packet;
        IPacketHandler handler = NetworkRegistry.instance().getPacketHandler(payload.channel, Side.CLIENT);
        // Null manager here; real FML sends over the network.
        if (handler != null) handler.onPacketData(null, payload, player);
    }
}
