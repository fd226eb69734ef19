// Stand-in for the game's block: its names.
package net.minecraft.block;

import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Only the unlocalized name is kept.
 */
public class Block extends IForgeRegistryEntry.Impl<Block> {

	private String unlocalizedName;

	public Block func_149663_c(String name) {
		unlocalizedName = name;
		return this;
	}

	public String getUnlocalizedName() {
		return "tile." + unlocalizedName;
	}
}
