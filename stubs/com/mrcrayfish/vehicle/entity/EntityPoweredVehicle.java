// Stand-in for the vehicle mod's powered vehicle: speed and acceleration, engine, seating and the stacks it draws.
package com.mrcrayfish.vehicle.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityPoweredVehicle extends Entity {

	public ItemStack body, wheel;
	public float additionalYaw, prevAdditionalYaw, wheelAngle, prevWheelAngle;
	private float speed, maxSpeed = 10F, accelerationSpeed = 0.5F;
	private AccelerationDirection acceleration = AccelerationDirection.NONE;

	public EntityPoweredVehicle(World worldIn) {
		super(worldIn);
		if(worldIn.field_72995_K) onClientInit();
	}

	/**
	 * The speed grows by the acceleration speed up to the max speed while accelerating forward, and
	 * falls back toward 0 otherwise. It is a figure the vehicle reads: no motion is set here.
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		speed = acceleration == AccelerationDirection.FORWARD ? Math.min(speed + accelerationSpeed, maxSpeed) : Math.max(speed - accelerationSpeed, 0);
		updateVehicle();
	}

	public void updateVehicle() {
	}

	public void onClientInit() {
	}

	public boolean shouldRenderEngine() {
		return true;
	}

	/**
	 * Seats the player unless sneaking.
	 */
	public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
		if(!player.func_70093_af()) player.func_184220_m(this);
		return true;
	}

	public float getSpeed() {
		return speed;
	}

	public float getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public float getAccelerationSpeed() {
		return accelerationSpeed;
	}

	public void setAccelerationSpeed(float accelerationSpeed) {
		this.accelerationSpeed = accelerationSpeed;
	}

	public AccelerationDirection getAcceleration() {
		return acceleration;
	}

	public void setAcceleration(AccelerationDirection acceleration) {
		this.acceleration = acceleration;
	}

	public void setEngineType(EngineType engineType) {
	}

	public enum AccelerationDirection {
		FORWARD, NONE
	}
}
