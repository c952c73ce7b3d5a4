// Stand-in for Minecraft's INetworkManager: the connection a packet came in on.
package unnamed;

public interface INetworkManager
{
}
