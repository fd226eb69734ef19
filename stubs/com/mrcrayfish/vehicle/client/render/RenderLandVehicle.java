// Stand-in for the vehicle mod's land vehicle renderer: draws the vehicle's wheel stack at each wheel.
package com.mrcrayfish.vehicle.client.render;

import com.mrcrayfish.vehicle.entity.EntityLandVehicle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;

/**
 * Draws only wheel stacks at their offsets, ignoring position, yaw and partial ticks, unlike the
 * vehicle mod's renderer.
 */
public class RenderLandVehicle<T extends EntityLandVehicle> extends Render<T> {

	protected List<Wheel> wheels = new ArrayList<>();

	public RenderLandVehicle(RenderManager renderManager) {
		super(renderManager);
	}

	@Override
	public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
		for(Wheel wheel : wheels) {
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(wheel.offsetX * wheel.side.direction * 0.0625, 0, wheel.offsetZ * 0.0625);
			Minecraft.func_71410_x().func_175599_af().func_181564_a(entity.wheel, ItemCameraTransforms.TransformType.NONE);
			GlStateManager.func_179121_F();
		}
	}
}
