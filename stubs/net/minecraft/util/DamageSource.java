// Stand-in for the game's damage source: a damage type and the entity that caused it.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {

	private final String damageType;
	private final Entity trueSource;

	public DamageSource(String damageType, Entity trueSource) {
		this.damageType = damageType;
		this.trueSource = trueSource;
	}

	public String func_76355_l() {
		return damageType;
	}

	public Entity func_76346_g() {
		return trueSource;
	}
}
