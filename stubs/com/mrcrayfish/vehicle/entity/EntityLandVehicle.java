// Stand-in for the vehicle mod's land vehicle: wheels that turn with the speed.
package com.mrcrayfish.vehicle.entity;

import net.minecraft.world.World;

public class EntityLandVehicle extends EntityPoweredVehicle {

	public float prevFrontWheelRotation, frontWheelRotation, prevRearWheelRotation, rearWheelRotation;

	public EntityLandVehicle(World worldIn) {
		super(worldIn);
	}

	@Override
	public void updateVehicle() {
		prevFrontWheelRotation = frontWheelRotation;
		prevRearWheelRotation = rearWheelRotation;
		frontWheelRotation = rearWheelRotation -= getSpeed();
	}
}
