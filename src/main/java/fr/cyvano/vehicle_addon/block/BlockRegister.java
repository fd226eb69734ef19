/*
 * Builds the rubber ore block once and registers it with Forge when init is called.
 */
package fr.cyvano.vehicle_addon.block;

import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class BlockRegister {
	
	public static final BlockRubberOre RUBBER_ORE = new BlockRubberOre();
	
	public static void init() {
		ForgeRegistries.BLOCKS.register(RUBBER_ORE);
	}
}
