// Stand-in for Minecraft's Packet250CustomPayload: a mod's bytes on a named channel.
package unnamed;

public class Packet250CustomPayload extends Packet
{
    public String channel;
    public int length;
    public byte[] data;
}
