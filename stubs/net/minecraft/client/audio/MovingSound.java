// Stand-in for the game's moving sound: a sound whose update sets its position each client tick.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class MovingSound {

	public final SoundEvent sound;
	public final SoundCategory category;
	public float field_147660_d, field_147661_e, field_147658_f;

	protected MovingSound(SoundEvent sound, SoundCategory category) {
		this.sound = sound;
		this.category = category;
	}

	public abstract void func_73660_a();
}
