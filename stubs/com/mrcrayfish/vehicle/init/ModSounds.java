// Stand-in for the vehicle mod's sounds: the engine sounds the taxi names.
package com.mrcrayfish.vehicle.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ModSounds {

	public static final SoundEvent ATV_ENGINE_MONO = new SoundEvent(new ResourceLocation("vehicle", "atv_engine_mono"));
	public static final SoundEvent ATV_ENGINE_STEREO = new SoundEvent(new ResourceLocation("vehicle", "atv_engine_stereo"));
}
