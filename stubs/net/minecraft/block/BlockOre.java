// Stand-in for the game's ore block.
package net.minecraft.block;

public class BlockOre extends Block {
}
