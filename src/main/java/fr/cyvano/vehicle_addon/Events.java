/*
 * Client-side event handlers for a player riding an EntityTaxi406. At the start of each render
 * tick the render tick time is stored in ClientProxy, and every client tick resets it. Before the
 * player model is drawn, that stored value nudges the taxi's ski-driving progress while a
 * transition runs. A key press toggles one of four taxi modes locally and sends the new value to
 * the server in a MessageTaxiFunction.
 */
package fr.cyvano.vehicle_addon;

import com.mrcrayfish.obfuscate.client.event.ModelPlayerEvent;

import fr.cyvano.vehicle_addon.entity.EntityTaxi406;
import fr.cyvano.vehicle_addon.net.messages.MessageTaxiFunction;
import fr.cyvano.vehicle_addon.net.proxy.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Events {
	
	@SubscribeEvent
	public void onPreRenderPlayer(ModelPlayerEvent.Render.Pre e) {
		Entity ridingEntity = e.getEntityPlayer().func_184187_bx();
		if(ridingEntity instanceof EntityTaxi406) {
			EntityTaxi406 taxi = (EntityTaxi406)ridingEntity;
			float progress = taxi.getSkiDrivingProgress();
			// Progress only moves when ski driving has just started from 0 or a transition is
			// under way, forward when ski driving and backward otherwise. With a time of 10,
			// progress 4 and a stored 0.5, this gives 4.5, then 0.45 after the division, and 20.25
			// is passed on.
			if((taxi.isSkiDriving() && progress == 0) || (progress > 0 && progress < EntityTaxi406.getSkiDrivingTime())) {
				progress += ClientProxy.getFullPTicks() * (taxi.isSkiDriving() ? 1 : -1);
			}
			progress /= EntityTaxi406.getSkiDrivingTime();
			if(progress > 0)
				GlStateManager.func_179114_b(45 * progress, 0, 0, 1);
		}
	}
	
	@SubscribeEvent
	public void onPreRender(TickEvent.RenderTickEvent e) {
		// Only the START phase is used, and nothing is stored while func_147113_T returns true, so
		// the previous value stays.
		if(e.phase == TickEvent.Phase.START && !Minecraft.func_71410_x().func_147113_T())
			ClientProxy.setFullPTicks(e.renderTickTime);
	}
	
	@SubscribeEvent
	public void onKeyPress(InputEvent.KeyInputEvent e) {
		// Every link of the chain is checked for null before the ridden entity is read.
		if(Minecraft.func_71410_x() != null && Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.func_184187_bx() != null) {
			Entity ridingEntity = Minecraft.func_71410_x().field_71439_g.func_184187_bx();
			if(ridingEntity instanceof EntityTaxi406) {
				EntityTaxi406 taxi = (EntityTaxi406)ridingEntity;
				// The chain is else-if, so only the first reporting key is handled in one event.
				if(ClientProxy.KEY_SKIDRIVE_MODE.func_151468_f()) {
					boolean skiDriving = !taxi.isSkiDriving();
					float progress = taxi.getSkiDrivingProgress();
					// A toggle is ignored mid-transition and is accepted only when progress rests
					// at 0 or at the full time.
					if(progress == 0 || progress == EntityTaxi406.getSkiDrivingTime()) {
						taxi.setSkiDriving(skiDriving);
						// The same value set locally is sent, so the server applies the client's
						// choice.
						Main.wrapper.sendToServer(new MessageTaxiFunction(MessageTaxiFunction.EnumFunction.SKI_DRIVING, skiDriving));
					}
				}
				else if(ClientProxy.KEY_RACE_MODE.func_151468_f()) {
					boolean raceMode = !taxi.isRaceMode();
					float progress = taxi.getRaceModeProgress();
					if(progress == 0 || progress == EntityTaxi406.getRaceModeTime()) {
						taxi.setRaceMode(raceMode);
						Main.wrapper.sendToServer(new MessageTaxiFunction(MessageTaxiFunction.EnumFunction.RACE_MODE, raceMode));
					}
				}
				else if(ClientProxy.KEY_SNOW_MODE.func_151468_f()) {
					boolean snowMode = !taxi.isSnowMode();
					float progress = taxi.getSnowModeProgress();
					if(progress == 0 || progress == EntityTaxi406.getSnowModeTime()) {
						taxi.setSnowMode(snowMode);
						Main.wrapper.sendToServer(new MessageTaxiFunction(MessageTaxiFunction.EnumFunction.SNOW_MODE, snowMode));
					}
				}
				else if(ClientProxy.KEY_WINGS.func_151468_f()) {
					boolean wings = !taxi.hasWings();
					float progress = taxi.getWingsProgress();
					if(progress == 0 || progress == EntityTaxi406.getWingsTime()) {
						taxi.setWings(wings);
						Main.wrapper.sendToServer(new MessageTaxiFunction(MessageTaxiFunction.EnumFunction.WINGS, wings));
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent e) {
		// No phase check is made, so this runs on both phases of every client tick.
		ClientProxy.resetFullPTicks();
	}
}
