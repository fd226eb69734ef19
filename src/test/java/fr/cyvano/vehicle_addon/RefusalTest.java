/*
 * Checks that Main refuses to load on the client without the vehicle mod, leaving no instance and
 * no items. With the vehicle mod present, the same class then loads on a dedicated server with a
 * non-client proxy and without the client event handler.
 */
package fr.cyvano.vehicle_addon;

import static org.junit.jupiter.api.Assertions.*;

import com.mrcrayfish.vehicle.VehicleMod;

import fr.cyvano.vehicle_addon.net.proxy.ClientProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;

class RefusalTest {

	@Test
	void refusesToLoadWithoutTheVehicleModThenLoadsOnADedicatedServer() throws Exception {
		// The refusal has to come before any of Main's handlers run; the empty item registry below
		// confirms that none did.
		IllegalStateException refused = assertThrows(IllegalStateException.class, () -> Loader.load(Side.CLIENT, Main.class));
		assertTrue(refused.getMessage().contains("vehicle"));
		assertNull(Main.INSTANCE);
		assertTrue(ForgeRegistries.ITEMS.getKeys().isEmpty(), "no handler of Main ran");

		Loader.load(Side.SERVER, VehicleMod.class, Main.class);
		assertFalse(Main.proxy instanceof ClientProxy);
		assertFalse(ForgeRegistries.ITEMS.getKeys().isEmpty());
		assertTrue(MinecraftForge.EVENT_BUS.getTargets().stream().noneMatch(target -> target instanceof Events), "client handlers stay off the server");
	}
}
