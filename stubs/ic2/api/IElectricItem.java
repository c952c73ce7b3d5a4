// Stand-in for the IC2 API's IElectricItem.
package ic2.api;

public interface IElectricItem
{
    boolean canProvideEnergy();

    int getChargedItemId();

    int getEmptyItemId();

    int getTier();

    int getTransferLimit();
}
