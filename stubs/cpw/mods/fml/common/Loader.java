// Stand-in for FML's mod loading: makes the side's proxy, fills @Mod.Instance, registers the side's @NetworkMod
// packet handler for its channels, then calls PreInit (with the suggested config file), Init and PostInit.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Loader
{
    /**
     * Unlike FML, which finds mods by scanning and orders them by their dependencies, this stub
     * loads only the class it is given and ignores the dependencies attribute.
     */
    public static Object loadMod(Class<?> modClass, Side side, File configDir) throws ReflectiveOperationException
    {
        Mod mod = modClass.getAnnotation(Mod.class);
        Object instance = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields())
        {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null)
            {
                String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(instance, Class.forName(name).getDeclaredConstructor().newInstance());
            }
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(instance, instance);
        }
        NetworkMod network = modClass.getAnnotation(NetworkMod.class);
        if (network != null)
        {
            NetworkMod.SidedPacketHandler spec = side == Side.CLIENT ? network.clientPacketHandlerSpec() : network.serverPacketHandlerSpec();
            IPacketHandler handler = spec.packetHandler().getDeclaredConstructor().newInstance();
            for (String channel : spec.channels()) NetworkRegistry.instance().registerChannel(handler, channel, side);
        }
        call(instance, Mod.PreInit.class, new FMLPreInitializationEvent(new File(configDir, mod.modid() + ".cfg")));
        call(instance, Mod.Init.class, new FMLInitializationEvent());
        call(instance, Mod.PostInit.class, new FMLPostInitializationEvent());
        return instance;
    }

    private static void call(Object instance, Class<? extends Annotation> phase, Object event) throws ReflectiveOperationException
    {
        for (Method method : instance.getClass().getDeclaredMethods())
        {
            if (method.isAnnotationPresent(phase)) method.invoke(instance, event);
        }
    }
}
