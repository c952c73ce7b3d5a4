// Stand-in for Forge's Property: one value of a configuration file.
package net.minecraftforge.common;

public class Property
{
    public String value;

    public Property(String value)
    {
        this.value = value;
    }

    /** The value as a number, or the default when it is none. */
    public int getInt(int defaultValue)
    {
        try
        {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }
}
