/*
 * A moving sound that copies the entity's three coordinate fields, cast to float, into its own
 * position fields on each func_73660_a call, so the sound follows the entity.
 */
package fr.cyvano.vehicle_addon.client;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.Entity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class AttachedSound extends MovingSound {

	private Entity entity;
	
	public AttachedSound(Entity entity, SoundEvent soundIn, SoundCategory categoryIn) {
		super(soundIn, categoryIn);
		this.entity = entity;
	}
	
	@Override
	public void func_73660_a() {
		this.field_147660_d = (float)entity.field_70165_t;
		this.field_147661_e = (float)entity.field_70163_u;
		this.field_147658_f = (float)entity.field_70161_v;
	}
}
