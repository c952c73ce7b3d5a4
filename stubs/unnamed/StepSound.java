// Stand-in for Minecraft's StepSound: the sound a block makes, by name.
package unnamed;

public class StepSound
{
    public final String stepSoundName;

    public StepSound(String name) { stepSoundName = name; }
}
