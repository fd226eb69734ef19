// Stand-in for the game's translation: assets/<mod id>/lang/en_us.lang of each loaded mod.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

public class I18n {

	/**
	 * Gives back the key where no language file has it.
	 */
	public static String func_135052_a(String key, Object... parameters) {
		Map<String, String> entries = new HashMap<>();
		for(String modid : Loader.loadedModIds()) {
			InputStream in = I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang");
			if(in == null) continue;
			new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().filter(line -> line.contains("=") && !line.startsWith("#"))
					.forEach(line -> entries.putIfAbsent(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1)));
		}
		return entries.containsKey(key) ? String.format(entries.get(key), parameters) : key;
	}
}
