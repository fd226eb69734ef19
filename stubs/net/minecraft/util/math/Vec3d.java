// Stand-in for the game's vector.
package net.minecraft.util.math;

public class Vec3d {

	public final double field_72450_a, field_72448_b, field_72449_c;

	public Vec3d(double x, double y, double z) {
		field_72450_a = x;
		field_72448_b = y;
		field_72449_c = z;
	}

	/**
	 * The vector turned about the y axis by the given angle in radians.
	 */
	public Vec3d func_178785_b(float yaw) {
		double cos = Math.cos(yaw), sin = Math.sin(yaw);
		return new Vec3d(field_72450_a * cos + field_72449_c * sin, field_72448_b, field_72449_c * cos - field_72450_a * sin);
	}
}
