// Stand-in for the vehicle mod's part item: named and registered under its id.
package com.mrcrayfish.vehicle.item;

import net.minecraft.item.Item;

public class ItemPart extends Item {

	public ItemPart(String id) {
		setUnlocalizedName(id);
		setRegistryName(id);
	}
}
