// Stand-in for the gun mod's ammo: its types.
package com.mrcrayfish.guns.item;

public class ItemAmmo {

	public enum Type {
		BASIC, MISSILE
	}
}
