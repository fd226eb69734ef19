/*
 * Checks that loading the vehicle mod and then Main on the client side registers everything. It
 * covers the client proxy and mod instance, the rubber ore block, the taxi part item and the taxi
 * entity settings. It also covers the five sound events, the four key bindings, the client event
 * handler and the single network message. The gun compatibility handler must stay off the event
 * bus, because the gun mod is not loaded.
 */
package fr.cyvano.vehicle_addon;

import static org.junit.jupiter.api.Assertions.*;

import fr.cyvano.vehicle_addon.block.BlockRegister;
import fr.cyvano.vehicle_addon.compat.GunMod;
import fr.cyvano.vehicle_addon.entity.EntityTaxi406;
import fr.cyvano.vehicle_addon.item.ItemRegister;
import fr.cyvano.vehicle_addon.net.messages.MessageTaxiFunction;
import fr.cyvano.vehicle_addon.net.proxy.ClientProxy;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;

class LoadingTest {

	@Test
	void loadsAndRegistersEverything() throws Exception {
		// With no extra mods, only the vehicle mod and then Main are loaded, which is why GunMod
		// must be absent from the event bus below.
		TestGame.load();
		assertTrue(Main.proxy instanceof ClientProxy);
		assertNotNull(Main.INSTANCE);
		assertEquals("tile.rubber_ore", ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dbrown_vehicles:rubber_ore")).getUnlocalizedName());
		assertSame(BlockRegister.RUBBER_ORE, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dbrown_vehicles:rubber_ore")));
		assertSame(ItemRegister.PEUGEOT_PART, ForgeRegistries.ITEMS.getValue(new ResourceLocation("dbrown_vehicles:taxi_406_part")));
		EntityRegistry.EntityRegistration taxi = EntityRegistry.getEntries().get(new ResourceLocation("dbrown_vehicles:taxi_406"));
		// The six entity settings are compared as one list, so a failure shows all of them at
		// once.
		assertEquals(Arrays.asList(EntityTaxi406.class, "peugeot_406", 0, 64, 1, true), Arrays.asList(taxi.entityClass, taxi.entityName, taxi.id, taxi.trackingRange, taxi.updateFrequency, taxi.sendsVelocityUpdates));
		// Comparing the whole string also fixes the order in which the sounds were registered.
		assertEquals("[dbrown_vehicles:transform_on, dbrown_vehicles:transform_off, dbrown_vehicles:wings, dbrown_vehicles:snow_on, dbrown_vehicles:snow_off]", ForgeRegistries.SOUND_EVENTS.getKeys().toString());
		// Key codes 19, 21, 22 and 23 are the ones RidingAndModeKeysTest presses. As a string
		// comparison, this also fixes their registration order.
		assertEquals("[key.taxi.race 19, key.taxi.wings 21, key.taxi.snow 22, key.taxi.skidrive 23]", KeyBinding.REGISTERED.stream().map(key -> key.description + " " + key.keyCode).collect(Collectors.toList()).toString());
		assertTrue(MinecraftForge.EVENT_BUS.getTargets().stream().anyMatch(target -> target instanceof Events));
		assertFalse(MinecraftForge.EVENT_BUS.getTargets().contains(GunMod.class), "gun compatibility only with the gun mod");
		SimpleNetworkWrapper.Registration message = Main.wrapper.registrations.get(0);
		// The message type is its own handler, uses discriminator 0 on the channel named after the
		// mod id, and is received on the server side.
		assertEquals(Arrays.asList("dbrown_vehicles", MessageTaxiFunction.class, MessageTaxiFunction.class, 0, Side.SERVER), Arrays.asList(Main.wrapper.name, message.handler, message.type, message.discriminator, message.side));
	}
}
