// Stand-in for the game's entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

/**
 * Here doRender skips the name label.
 */
public class Render<T extends Entity> {

	protected final RenderManager renderManager;

	protected Render(RenderManager renderManager) {
		this.renderManager = renderManager;
	}

	public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
	}
}
