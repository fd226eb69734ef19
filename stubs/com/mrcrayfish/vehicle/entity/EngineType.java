// Stand-in for the vehicle mod's engine types.
package com.mrcrayfish.vehicle.entity;

public enum EngineType {
	BASIC
}
