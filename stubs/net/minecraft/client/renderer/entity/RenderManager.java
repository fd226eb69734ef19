// Stand-in for the game's render manager: makes each entity class's renderer from its registered factory.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {

	private final Map<Class<?>, Render<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> getEntityRenderObject(T entity) {
		IRenderFactory<?> factory = RenderingRegistry.FACTORIES.get(entity.getClass());
		if(factory == null) return null;
		return (Render<T>)renderers.computeIfAbsent(entity.getClass(), type -> factory.createRenderFor(this));
	}
}
