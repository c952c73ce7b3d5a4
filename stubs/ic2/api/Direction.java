// Stand-in for the IC2 API's Direction: the side energy comes from.
package ic2.api;

public enum Direction
{
}
