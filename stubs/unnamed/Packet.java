// Stand-in for Minecraft's Packet.
package unnamed;

public abstract class Packet
{
}
