// Stand-in for the game's server-side player.
package net.minecraft.entity.player;

import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Holds no connection or server.
 */
public class EntityPlayerMP extends EntityPlayer {

	public EntityPlayerMP(World worldIn) {
		super(worldIn);
	}

	public WorldServer func_71121_q() {
		return (WorldServer)field_70170_p;
	}
}
