// Stand-in for Forge's event bus: posts each event to the @SubscribeEvent methods that accept it.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

	private final List<Object> targets = new ArrayList<>();

	/**
	 * An object subscribes its instance methods, a class its static ones.
	 */
	public void register(Object target) {
		targets.add(target);
	}

	public List<Object> getTargets() {
		return targets;
	}

	public void post(Event event) {
		for(Object target : new ArrayList<>(targets)) {
			boolean statics = target instanceof Class;
			for(Method method : (statics ? (Class<?>)target : target.getClass()).getMethods()) {
				if(method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(statics ? null : target, event);
					} catch(ReflectiveOperationException e) {
						throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
					}
				}
			}
		}
	}
}
