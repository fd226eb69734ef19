// Stand-in for the game's item renderer: records each stack drawn, its model and the matrix it was drawn under.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

public class RenderItem {

	public final List<Drawn> drawn = new ArrayList<>();
	public final List<ModelResourceLocation> missing = new ArrayList<>();

	/**
	 * A model with no JSON at assets/<domain>/models/item/<path>.json is reported missing.
	 */
	public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transformType) {
		ModelResourceLocation model = ModelLoader.getModel(stack.func_77973_b(), stack.func_77960_j());
		if(model == null || RenderItem.class.getResource("/assets/" + model.domain + "/models/item/" + model.path + ".json") == null) {
			System.err.println("Missing item model: " + model);
			missing.add(model);
		}
		drawn.add(new Drawn(stack, model, GlStateManager.current()));
	}

	public static class Drawn {

		public final ItemStack stack;
		public final ModelResourceLocation model;
		public final double[] matrix;

		Drawn(ItemStack stack, ModelResourceLocation model, double[] matrix) {
			this.stack = stack;
			this.model = model;
			this.matrix = matrix;
		}

		/**
		 * Where the matrix puts the model's origin.
		 */
		public double[] origin() {
			return new double[] {matrix[12], matrix[13], matrix[14]};
		}
	}
}
