/*
 * Holds five sound events, which stay null until init runs. Each constructor call sets the event's
 * registry name to its resource location under the mod id and registers that event with Forge's
 * sound registry, so creating an instance is what registers it.
 */
package fr.cyvano.vehicle_addon.client;

import fr.cyvano.vehicle_addon.Main;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SoundRegister extends SoundEvent {

	public static SoundEvent TRANSFORM_ON, TRANSFORM_OFF, WINGS, SNOW_ON, SNOW_OFF;

	public static void init() {
		TRANSFORM_ON = new SoundRegister(new ResourceLocation(Main.MODID, "transform_on"));
		TRANSFORM_OFF = new SoundRegister(new ResourceLocation(Main.MODID, "transform_off"));
		WINGS = new SoundRegister(new ResourceLocation(Main.MODID, "wings"));
		SNOW_ON = new SoundRegister(new ResourceLocation(Main.MODID, "snow_on"));
		SNOW_OFF = new SoundRegister(new ResourceLocation(Main.MODID, "snow_off"));
	}
	
	public SoundRegister(ResourceLocation loc) {
		super(loc);
		this.setRegistryName(loc);
		ForgeRegistries.SOUND_EVENTS.register(this);
	}
}
