// Stand-in for the gun mod's projectile: an entity fired with one type of ammo.
package com.mrcrayfish.guns.entity;

import com.mrcrayfish.guns.item.ItemAmmo;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityProjectile extends Entity {

	private final Projectile projectile = new Projectile();

	public EntityProjectile(World worldIn, ItemAmmo.Type type) {
		super(worldIn);
		projectile.type = type;
	}

	public Projectile getProjectile() {
		return projectile;
	}

	public static class Projectile {

		public ItemAmmo.Type type;
	}
}
