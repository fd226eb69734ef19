// Stand-in for the player-model event mod's event, posted for a player model about to be drawn.
package com.mrcrayfish.obfuscate.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelPlayerEvent extends Event {

	private final EntityPlayer player;

	public ModelPlayerEvent(EntityPlayer player) {
		this.player = player;
	}

	public EntityPlayer getEntityPlayer() {
		return player;
	}

	public static class Render extends ModelPlayerEvent {

		public Render(EntityPlayer player) {
			super(player);
		}

		public static class Pre extends Render {

			public Pre(EntityPlayer player) {
				super(player);
			}
		}
	}
}
