// Stand-in for the game's GL state: a real matrix stack (column-major 4x4 matrices) that draws nothing.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps the matrix stack itself rather than calling OpenGL; popping an empty stack throws here,
 * where OpenGL only records an underflow error, and current and depth are additions.
 */
public class GlStateManager {

	private static final Deque<double[]> stack = new ArrayDeque<>();
	private static double[] matrix = scaling(1, 1, 1);

	public static void func_179094_E() {
		stack.push(matrix.clone());
	}

	public static void func_179121_F() {
		if(stack.isEmpty()) throw new IllegalStateException("Matrix stack underflow");
		matrix = stack.pop();
	}

	public static void func_179109_b(float x, float y, float z) {
		func_179137_b(x, y, z);
	}

	public static void func_179137_b(double x, double y, double z) {
		double[] translation = scaling(1, 1, 1);
		translation[12] = x;
		translation[13] = y;
		translation[14] = z;
		multiply(translation);
	}

	public static void func_179152_a(float x, float y, float z) {
		multiply(scaling(x, y, z));
	}

	/**
	 * Turns by the angle in degrees about the given unit axis.
	 */
	public static void func_179114_b(float angle, float x, float y, float z) {
		double radians = Math.toRadians(angle), c = Math.cos(radians), s = Math.sin(radians), t = 1 - c;
		multiply(new double[] {t * x * x + c, t * x * y + s * z, t * x * z - s * y, 0,
				t * x * y - s * z, t * y * y + c, t * y * z + s * x, 0,
				t * x * z + s * y, t * y * z - s * x, t * z * z + c, 0,
				0, 0, 0, 1});
	}

	public static double[] current() {
		return matrix.clone();
	}

	public static int depth() {
		return stack.size();
	}

	private static double[] scaling(double x, double y, double z) {
		return new double[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1};
	}

	private static void multiply(double[] right) {
		double[] left = matrix;
		matrix = new double[16];
		for(int column = 0; column < 4; column++) {
			for(int row = 0; row < 4; row++) {
				for(int k = 0; k < 4; k++) matrix[column * 4 + row] += left[k * 4 + row] * right[column * 4 + k];
			}
		}
	}
}
