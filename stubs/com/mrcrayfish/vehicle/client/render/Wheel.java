// Stand-in for the vehicle mod's wheel: a side, an end and an offset in model pixels.
package com.mrcrayfish.vehicle.client.render;

public class Wheel {

	public final Side side;
	public final Position position;
	public final float offsetX, offsetZ;

	public Wheel(Side side, Position position, float offsetX, float offsetZ) {
		this.side = side;
		this.position = position;
		this.offsetX = offsetX;
		this.offsetZ = offsetZ;
	}

	public enum Side {
		LEFT(1), RIGHT(-1);

		public final int direction;

		Side(int direction) {
			this.direction = direction;
		}
	}

	public enum Position {
		FRONT, REAR
	}
}
