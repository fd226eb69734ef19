/*
 * Runs the addon end to end: loads the vehicle mod, the gun mod and this mod on the client side,
 * then prints what the block, item, sound, entity, key-binding, event-bus and network registries
 * now hold. It then spawns a taxi in the client world and one in the server world through
 * spawnTaxi, seats each side's player and presses the race-mode key. After 70 ticks it prints the
 * state of both taxis and the sounds played. It also fits a parachute and drops the server taxi,
 * draws one frame, builds a parachute tooltip and fires a missile beside the taxi, printing each
 * result.
 */
package fr.cyvano.vehicle_addon.example;

import com.mrcrayfish.guns.CgmMod;
import com.mrcrayfish.guns.entity.EntityProjectile;
import com.mrcrayfish.guns.item.ItemAmmo;
import com.mrcrayfish.vehicle.VehicleMod;

import fr.cyvano.vehicle_addon.Main;
import fr.cyvano.vehicle_addon.entity.EntityTaxi406;
import fr.cyvano.vehicle_addon.item.ItemRegister;
import fr.cyvano.vehicle_addon.item.ItemTaxi406Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Does the game's part: loads the mods on the client side, then rides, switches, drops and draws a
 * taxi, and deflects a missile.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// The vehicle mod must come before Main, since RefusalTest shows Main refusing to load
		// without it. The gun mod is loaded as well, because LoadingTest shows the gun
		// compatibility handler is registered only when that mod is present, and the missile step
		// at the end needs it.
		Loader.load(Side.CLIENT, VehicleMod.class, CgmMod.class, Main.class);
		for(ResourceLocation name : ForgeRegistries.BLOCKS.getKeys())
			System.out.println("block " + name + " (" + ForgeRegistries.BLOCKS.getValue(name).getUnlocalizedName() + ")");
		System.out.println("items " + ForgeRegistries.ITEMS.getKeys() + ", sound events " + ForgeRegistries.SOUND_EVENTS.getKeys());
		// For the taxi, LoadingTest expects the name peugeot_406, id 0, tracking range 64, update
		// frequency 1 and velocity updates on.
		EntityRegistry.getEntries().forEach((name, entry) -> System.out.println("entity " + name + " (name " + entry.entityName + ", id " + entry.id
				+ ", tracking range " + entry.trackingRange + ", update frequency " + entry.updateFrequency + ", velocity updates " + (entry.sendsVelocityUpdates ? "on" : "off") + ")"));
		for(KeyBinding key : KeyBinding.REGISTERED) System.out.println("key binding " + key.description + " (" + key.keyCode + ")");
		for(Object target : MinecraftForge.EVENT_BUS.getTargets()) System.out.println("on the event bus: " + target);
		for(SimpleNetworkWrapper.Registration message : Main.wrapper.registrations)
			System.out.println("message " + message.type.getSimpleName() + " on channel " + Main.wrapper.name + ", discriminator " + message.discriminator + ", side " + message.side);

		Minecraft game = Minecraft.start();
		// Each side keeps its own taxi, so every later step says which one it acts on, and a key
		// press has to reach both.
		EntityTaxi406 taxi = spawnTaxi(game.world), serverTaxi = spawnTaxi(game.serverWorld);
		// func_184230_a seats each side's player in that side's taxi; the race-mode key below is
		// refused for a taxi nobody rides.
		taxi.func_184230_a(game.field_71439_g, EnumHand.MAIN_HAND);
		serverTaxi.func_184230_a(game.serverPlayer, EnumHand.MAIN_HAND);
		// Key code 19 is the key.taxi.race binding. The client taxi switches at once, and the
		// server taxi switches only when its message is handled on the next tick.
		game.pressKey(19);
		// 70 ticks let the 70-step race-mode transition finish; RidingAndModeKeysTest expects
		// progress 70 after 1 + 69 ticks.
		for(int tick = 0; tick < 70; tick++) game.tick();
		for(EntityTaxi406 each : Arrays.asList(taxi, serverTaxi))
			System.out.println((each.field_70170_p.field_72995_K ? "client" : "server") + " taxi: race mode " + each.isRaceMode() + ", progress " + each.getRaceModeProgress() + ", max speed " + each.getMaxSpeed());
		for(MovingSound sound : game.func_147118_V().playing) System.out.println("sound played: " + sound.sound.getSoundName());

		// Holding the parachute part, the same interaction fits a parachute instead of seating the
		// player, and uses up the held stack unless the player is in creative mode.
		game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, ItemTaxi406Part.EnumPart.PARACHUTE.getStack());
		serverTaxi.func_184230_a(game.serverPlayer, EnumHand.MAIN_HAND);
		// A drift of 0.25 and a fall of -1. Per ParachuteDamageAndSaveTest, one tick with a
		// parachute stops the fall and moves the drift 0.1 toward zero, to 0.15.
		serverTaxi.field_70159_w = 0.25;
		serverTaxi.field_70181_x = -1;
		game.tick();
		System.out.println("with a parachute, a falling taxi's motion: " + serverTaxi.field_70159_w + ", " + serverTaxi.field_70181_x + ", " + serverTaxi.field_70179_y);

		// The parachute above was fitted only to the server taxi, so it is set directly on the
		// client taxi to appear in the frame drawn next.
		taxi.setParachute(true);
		game.render(0);
		for(RenderItem.Drawn drawn : game.func_175599_af().drawn)
			System.out.printf("drawn %s at (%.3f, %.3f, %.3f)%n", drawn.model, drawn.origin()[0], drawn.origin()[1], drawn.origin()[2]);

		ItemStack parachute = ItemTaxi406Part.EnumPart.PARACHUTE.getStack();
		List<String> tooltip = new ArrayList<>();
		ItemRegister.PEUGEOT_PART.func_77624_a(parachute, game.world, tooltip, null);
		// The unlocalized name plus ".name" is the translation key; for the parachute this is
		// item.taxi_406_part.parachute.name.
		System.out.println(I18n.func_135052_a(ItemRegister.PEUGEOT_PART.func_77667_c(parachute) + ".name") + ": " + tooltip);

		// The motion (3, 0, 4) has a speed of 5. GunModTest expects a missile this close to the
		// taxi to leave its first tick moving (0, 5, 0): the same speed, pointed straight up.
		EntityProjectile missile = new EntityProjectile(game.serverWorld, ItemAmmo.Type.MISSILE);
		missile.func_70107_b(1, 1, 1);
		missile.field_70159_w = 3;
		missile.field_70179_y = 4;
		game.serverWorld.spawnEntity(missile);
		game.tick();
		System.out.println("missile near the taxi now moves " + missile.field_70159_w + ", " + missile.field_70181_x + ", " + missile.field_70179_y);
	}

	private static EntityTaxi406 spawnTaxi(World world) throws ReflectiveOperationException {
		// The taxi is created by its registered name rather than by its constructor, so the
		// taxi_406 registration itself is exercised; a reflection failure ends main.
		EntityTaxi406 taxi = (EntityTaxi406)EntityRegistry.create(new ResourceLocation(Main.MODID, "taxi_406"), world);
		world.spawnEntity(taxi);
		return taxi;
	}
}
