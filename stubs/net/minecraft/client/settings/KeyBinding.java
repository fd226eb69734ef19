// Stand-in for the game's key binding: counts the presses of its key once registered.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {

	public static final List<KeyBinding> REGISTERED = new ArrayList<>();

	public final String description, category;
	public final int keyCode;
	private int presses;

	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
	}

	/**
	 * Takes one press, if there is one.
	 */
	public boolean func_151468_f() {
		if(presses == 0) return false;
		presses--;
		return true;
	}

	public static void press(int keyCode) {
		for(KeyBinding key : REGISTERED) {
			if(key.keyCode == keyCode) key.presses++;
		}
	}

	public static void unpressAll() {
		for(KeyBinding key : REGISTERED) key.presses = 0;
	}
}
