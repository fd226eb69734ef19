// Stand-in for the game's NBT compound: typed tags by key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

	private final Map<String, Object> tags = new HashMap<>();

	/**
	 * A boolean is stored as a byte tag, of type 1.
	 */
	public void func_74757_a(String key, boolean value) {
		tags.put(key, (byte)(value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		return tags.get(key) instanceof Byte && (Byte)tags.get(key) != 0;
	}

	public boolean func_150297_b(String key, int type) {
		return type == 1 && tags.get(key) instanceof Byte;
	}
}
