// Stand-in for LWJGL's GL11: no GL context can be had here, so GL calls do nothing.
package org.lwjgl.opengl;

public final class GL11
{
    public static void glColor4f(float red, float green, float blue, float alpha) {}
}
