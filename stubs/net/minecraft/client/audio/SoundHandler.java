// Stand-in for the game's sound handler: plays the sounds that a sounds.json names, and updates them.
package net.minecraft.client.audio;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SoundHandler {

	public final List<MovingSound> playing = new ArrayList<>();

	/**
	 * An event with no entry in assets/<domain>/sounds.json is reported unknown and not played.
	 */
	public void func_147682_a(MovingSound sound) {
		ResourceLocation name = sound.sound.getSoundName();
		InputStream in = SoundHandler.class.getResourceAsStream("/assets/" + name.domain + "/sounds.json");
		if(in == null || !new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().has(name.path)) {
			System.err.println("Unable to play unknown soundEvent: " + name);
			return;
		}
		playing.add(sound);
	}

	public void update() {
		for(MovingSound sound : playing) sound.func_73660_a();
	}
}
