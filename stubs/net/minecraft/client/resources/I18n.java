// Stand-in for the game's translation: assets/<mod id>/lang/en_us.lang of each loaded mod.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

/**
 * Reads only loaded mods' en_us files, first match winning; a bad format throws here, where the
 * game gives a format-error text.
 */
public class I18n {

	private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

	/**
	 * Gives back the key where no language file has it.
	 */
	public static String func_135052_a(String key, Object... parameters) {
		for(String modid : Loader.loadedModIds()) {
			String value = LANGUAGES.computeIfAbsent(modid, I18n::read).get(key);
			if(value != null) return String.format(value, parameters);
		}
		return key;
	}

	private static Map<String, String> read(String modid) {
		Map<String, String> entries = new HashMap<>();
		InputStream in = I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang");
		if(in == null) return entries;
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			reader.lines().filter(line -> line.contains("=") && !line.startsWith("#"))
					.forEach(line -> entries.putIfAbsent(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1)));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
		return entries;
	}
}
