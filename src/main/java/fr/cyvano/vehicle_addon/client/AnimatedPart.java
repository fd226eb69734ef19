/*
 * Draws an item stack as one part of a taxi, moved by keyframed translation, rotation and scale. A
 * timer function reads a progress value from the taxi. For each transform kind, render looks up
 * the value at that progress from its keyframe list and applies it before drawing the stack, all
 * between two bracketing GlStateManager calls. The render function is only exposed through
 * canRender, and render itself never checks it. Keyframes are added by chaining withKeyframe
 * calls.
 */
package fr.cyvano.vehicle_addon.client;

import fr.cyvano.vehicle_addon.AdvancedPredicate;
import fr.cyvano.vehicle_addon.entity.EntityTaxi406;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class AnimatedPart {
	
	private ItemStack stack;
	private AdvancedPredicate<EntityTaxi406, Boolean> renderPredicate;
	private AdvancedPredicate<EntityTaxi406, Float> timerPredicate;
	private static AdvancedPredicate<EntityTaxi406, Boolean> ALWAYS_TRUE = taxi -> true;
	private static AdvancedPredicate<EntityTaxi406, Float> ALWAYS_ZERO = taxi -> 0F;
	/**
	 * Frames keep insertion order and are never sorted, so computeCurrent treats the first and
	 * last entries as the earliest and latest. They must be added in ascending time.
	 */
	private Map<KeyframeType, List<Keyframe>> keyframes = new HashMap<>();
	
	public AnimatedPart(ItemStack stack) {
		this(stack, ALWAYS_TRUE, ALWAYS_ZERO);
	}
	
	public AnimatedPart(ItemStack stack, AdvancedPredicate<EntityTaxi406, Boolean> renderPredicate, AdvancedPredicate<EntityTaxi406, Float> timerPredicate) {
		this.stack = stack;
		this.renderPredicate = renderPredicate == null ? ALWAYS_TRUE : renderPredicate;
		this.timerPredicate = timerPredicate == null ? ALWAYS_ZERO : timerPredicate;
	}
	
	public ItemStack getStack() {
		return stack;
	}
	
	/**
	 * A frame whose start or end falls strictly inside an existing frame of the same type is
	 * dropped silently, and this is still returned. With 0-10 present, 5-15 is dropped, while
	 * 10-20 is kept because the shared endpoint is not strictly inside.
	 */
	public AnimatedPart withKeyframe(KeyframeType type, float fromTime, float toTime, float xStart, float xEnd, float yStart, float yEnd, float zStart, float zEnd) {
		List<Keyframe> frames;
		if(keyframes.containsKey(type)) {
			frames = keyframes.get(type);
		} else {
			frames = new ArrayList<>();
		}
		for(Keyframe frame : frames) {
			if(fromTime > frame.fromTime && fromTime < frame.toTime) return this;
			if(toTime > frame.fromTime && toTime < frame.toTime) return this;
		}
		frames.add(new Keyframe(fromTime, toTime, xStart, xEnd, yStart, yEnd, zStart, zEnd));
		keyframes.put(type, frames);
		return this;
	}
	
	/**
	 * Before the first frame the first frame's start values are held, and after the last frame its
	 * end values. Inside a frame the values are interpolated linearly, and in a gap between frames
	 * the previous frame's end values are held. For a frame from 0 to 10 with x going 0 to 2,
	 * progress 5 gives a subProgress of 0.5 and x = 1.
	 */
	private float[] computeCurrent(float progress, KeyframeType type) {
		// This returns the enum's shared array rather than a copy, so callers must only read it.
		if(!keyframes.containsKey(type)) return type.defaults;
		List<Keyframe> list = keyframes.get(type);
		Keyframe first = list.get(0);
		Keyframe last = list.get(list.size() - 1);
		if(progress < first.fromTime) return new float[] {first.xStart, first.yStart, first.zStart};
		if(progress > last.toTime) return new float[] {last.xEnd, last.yEnd, last.zEnd};
		Keyframe previousFrame = null;
		for(Keyframe frame : list) {
			if(progress >= frame.fromTime && progress <= frame.toTime) {
				float subProgress = (progress - frame.fromTime) / (frame.toTime - frame.fromTime);
				return new float[] {frame.xStart + (frame.xEnd - frame.xStart) * subProgress, 
									frame.yStart + (frame.yEnd - frame.yStart) * subProgress, 
									frame.zStart + (frame.zEnd - frame.zStart) * subProgress};
			}
			if(progress < frame.fromTime && previousFrame != null && progress > previousFrame.toTime)
				return new float[] {previousFrame.xEnd, previousFrame.yEnd, previousFrame.zEnd};
			previousFrame = frame;
		}
		return type.defaults;
	}
	
	public void render(EntityTaxi406 taxi) {
		float progress = this.getTimer(taxi);
		GlStateManager.func_179094_E();
		float[] translate = computeCurrent(progress, KeyframeType.TRANSLATION);
		float[] rotate = computeCurrent(progress, KeyframeType.ROTATION);
		float[] scale = computeCurrent(progress, KeyframeType.SCALE);
		// Translation is applied first, then each rotation value with a unit x, y, then z triple,
		// then scale. Reordering these changes where the part ends up.
		GlStateManager.func_179109_b(translate[0], translate[1], translate[2]);
		GlStateManager.func_179114_b(rotate[0], 1, 0, 0);
		GlStateManager.func_179114_b(rotate[1], 0, 1, 0);
		GlStateManager.func_179114_b(rotate[2], 0, 0, 1);
		GlStateManager.func_179152_a(scale[0], scale[1], scale[2]);
		Minecraft.func_71410_x().func_175599_af().func_181564_a(stack, ItemCameraTransforms.TransformType.NONE);
		GlStateManager.func_179121_F();
	}
	
	public boolean canRender(EntityTaxi406 taxi) {
		return renderPredicate.test(taxi);
	}
	
	public float getTimer(EntityTaxi406 taxi) {
		return timerPredicate.test(taxi);
	}
	
	/**
	 * Translation and rotation default to zero and scale to one, so a type without frames leaves
	 * the part unmoved and at its size.
	 */
	public static enum KeyframeType {
		TRANSLATION(0F, 0F, 0F), 
		ROTATION(0F, 0F, 0F), 
		SCALE(1F, 1F, 1F);
		
		private float[] defaults;
		
		private KeyframeType(float... defaults) {
			this.defaults = defaults;
		}
	}
	
	/**
	 * One time range, with start and end values for each of x, y and z.
	 */
	public static class Keyframe {
		
		private float fromTime, toTime, xStart, xEnd, yStart, yEnd, zStart, zEnd;
		
		private Keyframe(float fromTime, float toTime, float xStart, float xEnd, float yStart, float yEnd, float zStart, float zEnd) {
			this.fromTime = fromTime;
			this.toTime = toTime;
			this.xStart = xStart;
			this.xEnd = xEnd;
			this.yStart = yStart;
			this.yEnd = yEnd;
			this.zStart = zStart;
			this.zEnd = zEnd;
		}
	}
}
