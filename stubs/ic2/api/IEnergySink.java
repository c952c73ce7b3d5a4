// Stand-in for the IC2 API's IEnergySink: a tile that takes EU from the net.
package ic2.api;

import unnamed.TileEntity;

public interface IEnergySink
{
    boolean acceptsEnergyFrom(TileEntity emitter, Direction direction);

    boolean isAddedToEnergyNet();

    boolean demandsEnergy();

    int injectEnergy(Direction directionFrom, int amount);
}
