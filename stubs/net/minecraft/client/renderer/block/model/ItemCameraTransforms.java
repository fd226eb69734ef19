// Stand-in for the game's item camera transforms: the transform types.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {

	public enum TransformType {
		NONE
	}
}
