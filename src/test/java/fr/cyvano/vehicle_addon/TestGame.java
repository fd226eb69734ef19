package fr.cyvano.vehicle_addon;

import com.mrcrayfish.vehicle.VehicleMod;

import fr.cyvano.vehicle_addon.entity.EntityTaxi406;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A new game with a taxi spawned through the entity registry on each side.
 */
public class TestGame {

	public final Minecraft game = Minecraft.start();
	public final EntityTaxi406 taxi = spawn(game.world), serverTaxi = spawn(game.serverWorld);

	/**
	 * Loads the vehicle mod, the given mods, then this mod, on the client side.
	 */
	public static void load(Class<?>... mods) throws ReflectiveOperationException {
		Loader.load(Side.CLIENT, VehicleMod.class);
		Loader.load(Side.CLIENT, mods);
		Loader.load(Side.CLIENT, Main.class);
	}

	/**
	 * Each side's player gets in that side's taxi.
	 */
	public TestGame ride() {
		taxi.func_184230_a(game.field_71439_g, EnumHand.MAIN_HAND);
		serverTaxi.func_184230_a(game.serverPlayer, EnumHand.MAIN_HAND);
		return this;
	}

	/**
	 * Presses the key, then ticks once so that the server applies its message.
	 */
	public void press(int keyCode) {
		game.pressKey(keyCode);
		tick(1);
	}

	public void tick(int ticks) {
		for(int tick = 0; tick < ticks; tick++) game.tick();
	}

	private static EntityTaxi406 spawn(World world) {
		try {
			EntityTaxi406 taxi = (EntityTaxi406)EntityRegistry.create(new ResourceLocation(Main.MODID, "taxi_406"), world);
			world.spawnEntity(taxi);
			return taxi;
		} catch(ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
