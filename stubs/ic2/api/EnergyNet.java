// Stand-in for the IC2 API's EnergyNet: one net per world holding the tiles added; as the host, it hands EU to
// each sink that demands energy.
package ic2.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TileEntity;
import unnamed.World;

public final class EnergyNet
{
    private static final Map<World, EnergyNet> nets = new HashMap<>();

    public final List<TileEntity> tiles = new ArrayList<>();

    public static EnergyNet getForWorld(World world)
    {
        return nets.computeIfAbsent(world, w -> new EnergyNet());
    }

    public void addTileEntity(TileEntity tile) { tiles.add(tile); }

    public void removeTileEntity(TileEntity tile) { tiles.remove(tile); }

    /** Hands amount EU to each sink that demands energy; returns the EU that came back. */
    public int emitEnergy(int amount)
    {
        int back = 0;
        for (TileEntity tile : new ArrayList<>(tiles))
        {
            if (tile instanceof IEnergySink sink && sink.demandsEnergy()) back += sink.injectEnergy(null, amount);
        }
        return back;
    }
}
