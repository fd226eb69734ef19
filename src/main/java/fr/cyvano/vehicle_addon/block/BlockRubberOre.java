/*
 * An ore block whose constructor sets registry name rubber_ore and passes the same string to
 * func_149663_c.
 */
package fr.cyvano.vehicle_addon.block;

import net.minecraft.block.BlockOre;

public class BlockRubberOre extends BlockOre {
	
	public BlockRubberOre() {
		super();
		this.setRegistryName("rubber_ore");
		this.func_149663_c("rubber_ore");
	}
}
