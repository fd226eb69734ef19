// Stand-in for FML's mod loader: loads the given mod classes in order.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {

	private static final Set<String> loaded = new LinkedHashSet<>();
	private static String activeModId;

	public static boolean isModLoaded(String modid) {
		return loaded.contains(modid);
	}

	public static Set<String> loadedModIds() {
		return loaded;
	}

	/**
	 * The id of the mod whose handlers run now, or null between mods.
	 */
	public static String activeModId() {
		return activeModId;
	}

	/**
	 * Each mod fails to load, naming the missing mod, unless every required-after mod is loaded.
	 */
	public static void load(Side side, Class<?>... modClasses) throws ReflectiveOperationException {
		// Mods load in the given order, unlike FML, which sorts them by their dependencies.
		for(Class<?> modClass : modClasses) {
			Mod mod = modClass.getAnnotation(Mod.class);
			for(String dependency : mod.dependencies().split(";")) {
				if(dependency.startsWith("required-after:") && !isModLoaded(dependency.substring(15)))
					throw new IllegalStateException(mod.modid() + " requires the missing mod " + dependency.substring(15));
			}
			activeModId = mod.modid();
			loaded.add(activeModId);
			Object instance = modClass.newInstance();
			for(Field field : modClass.getFields()) {
				SidedProxy proxy = field.getAnnotation(SidedProxy.class);
				if(field.isAnnotationPresent(Mod.Instance.class)) field.set(instance, instance);
				if(proxy != null) field.set(instance, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
			}
			// Each mod runs all three phases before the next one starts, whereas FML runs each
			// phase for all mods first.
			for(Object event : new Object[] {new FMLPreInitializationEvent(side), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
				for(Method method : modClass.getMethods()) {
					if(method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(instance, event);
				}
			}
			activeModId = null;
		}
	}
}
