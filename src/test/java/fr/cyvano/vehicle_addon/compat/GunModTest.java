/*
 * Checks the gun mod compatibility. After one tick, missiles near a taxi, on either side, have
 * their motion turned straight up, while a bullet and a missile farther away keep theirs. Server
 * end-of-tick events are then posted by hand. They show that a followed missile is killed once it
 * falls, that a client missile is left to the server, and that a missile once seen dead is no
 * longer followed.
 */
package fr.cyvano.vehicle_addon.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.mrcrayfish.guns.CgmMod;
import com.mrcrayfish.guns.entity.EntityProjectile;
import com.mrcrayfish.guns.item.ItemAmmo;

import fr.cyvano.vehicle_addon.TestGame;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.junit.jupiter.api.Test;

class GunModTest {

	@Test
	void missilesNearATaxiTurnUpAndGoOnceFallingOrDead() throws Exception {
		TestGame.load(CgmMod.class);
		TestGame t = new TestGame();
		World server = t.game.serverWorld;
		// Each starts with motion (3, 0, 4), a speed of 5. missile and behind sit near the taxi,
		// bullet is not a missile, and far sits 4.5 away on x.
		EntityProjectile missile = spawn(server, ItemAmmo.Type.MISSILE, 1, 1, 1), behind = spawn(server, ItemAmmo.Type.MISSILE, -2.5, 1, -2.5), bullet = spawn(server, ItemAmmo.Type.BASIC, 1, 1, 1), far = spawn(server, ItemAmmo.Type.MISSILE, 4.5, 0, 0);
		EntityProjectile seen = spawn(t.game.world, ItemAmmo.Type.MISSILE, 1, 1, 1);
		t.tick(1);
		// The speed of 5 is kept but pointed straight up.
		assertArrayEquals(new double[] {0, 5, 0}, motion(missile));
		assertArrayEquals(new double[] {0, 5, 0}, motion(seen));
		assertArrayEquals(new double[] {0, 5, 0}, motion(behind));
		assertArrayEquals(new double[] {3, 0, 4}, motion(bullet));
		assertArrayEquals(new double[] {3, 0, 4}, motion(far));

		// Posting the event directly runs the follow-up check without a full tick moving the
		// projectiles.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		assertFalse(missile.field_70128_L, "still rising");
		missile.field_70181_x = seen.field_70181_x = -1;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		assertTrue(missile.field_70128_L);
		assertFalse(seen.field_70128_L, "the client's missile is left to the server's");
		// Revived by hand, and it stays alive although still falling, because killing it also
		// stopped it from being followed.
		missile.field_70128_L = false;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		assertFalse(missile.field_70128_L, "no longer followed");

		// killed by an impact while rising, then seen again falling
		behind.func_70106_y();
		// This pass sees behind dead and stops following it, so after it is revived and made to
		// fall it is not killed again.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		behind.field_70128_L = false;
		behind.field_70181_x = -1;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		assertFalse(behind.field_70128_L, "dropped once dead");
	}

	static EntityProjectile spawn(World world, ItemAmmo.Type type, double x, double y, double z) {
		EntityProjectile projectile = new EntityProjectile(world, type);
		projectile.func_70107_b(x, y, z);
		projectile.field_70159_w = 3;
		projectile.field_70179_y = 4;
		world.spawnEntity(projectile);
		return projectile;
	}

	static double[] motion(EntityProjectile projectile) {
		return new double[] {projectile.field_70159_w, projectile.field_70181_x, projectile.field_70179_y};
	}
}
