/*
 * Exercises the server taxi's parachute, wings, damage and saving. Using the taxi while holding
 * the parachute part fits a parachute and uses up the part outside creative mode, and does not
 * seat the player. Once a parachute is on, the same interaction seats the player instead. Ticks
 * show the parachute stopping a fall and bleeding off drift, wings capping a fall, and only player
 * hits removing the parachute or breaking the taxi. Saved modes come back through NBT.
 */
package fr.cyvano.vehicle_addon.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mrcrayfish.vehicle.entity.EntityPoweredVehicle;

import fr.cyvano.vehicle_addon.TestGame;
import fr.cyvano.vehicle_addon.item.ItemRegister;
import fr.cyvano.vehicle_addon.item.ItemTaxi406Part;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ParachuteDamageAndSaveTest {

	@BeforeAll
	static void load() throws Exception {
		TestGame.load();
	}

	@Test
	void theParachuteItemAttachesOnce() {
		TestGame t = new TestGame();
		EntityPlayerMP player = t.game.serverPlayer;
		player.func_184611_a(EnumHand.MAIN_HAND, ItemTaxi406Part.EnumPart.PARACHUTE.getStack());
		t.serverTaxi.func_184230_a(player, EnumHand.MAIN_HAND);
		assertTrue(t.serverTaxi.hasParachute());
		assertTrue(player.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
		// Fitting takes the place of seating, so the player rides nothing.
		assertNull(player.func_184187_bx());

		player.func_184611_a(EnumHand.MAIN_HAND, ItemTaxi406Part.EnumPart.PARACHUTE.getStack());
		t.serverTaxi.func_184230_a(player, EnumHand.MAIN_HAND);
		assertSame(t.serverTaxi, player.func_184187_bx(), "a taxi with a parachute takes no second");

		TestGame creative = new TestGame();
		creative.game.serverPlayer.field_71075_bZ.field_75098_d = true;
		creative.game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, ItemTaxi406Part.EnumPart.PARACHUTE.getStack());
		creative.serverTaxi.func_184230_a(creative.game.serverPlayer, EnumHand.MAIN_HAND);
		assertTrue(creative.serverTaxi.hasParachute());
		// In creative mode the part is fitted but the held stack stays.
		assertFalse(creative.game.serverPlayer.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());

		TestGame other = new TestGame();
		// The same item with the WING ordinal as its metadata is not fitted; the player is seated
		// instead.
		other.game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemRegister.PEUGEOT_PART, 1, ItemTaxi406Part.EnumPart.WING.ordinal()));
		other.serverTaxi.func_184230_a(other.game.serverPlayer, EnumHand.MAIN_HAND);
		assertFalse(other.serverTaxi.hasParachute());
		assertSame(other.serverTaxi, other.game.serverPlayer.func_184187_bx());
	}

	@Test
	void theParachuteSlowsOnlyAFall() {
		TestGame t = new TestGame();
		EntityTaxi406 taxi = t.serverTaxi;
		taxi.setParachute(true);
		taxi.setAcceleration(EntityPoweredVehicle.AccelerationDirection.FORWARD);
		// With a parachute, each horizontal component moves 0.1 toward zero per tick: 0.25 becomes
		// 0.15 and -0.3 becomes -0.2. The fall is stopped, and forward acceleration is reset to
		// NONE.
		setMotion(taxi, 0.25, -1, -0.3);
		t.tick(1);
		assertArrayEquals(new double[] {0.15, 0, -0.2}, motion(taxi), 1e-6);
		assertEquals(EntityPoweredVehicle.AccelerationDirection.NONE, taxi.getAcceleration());
		assertEquals(1, taxi.getParachuteProgress());
		// Two more falling ticks: 0.15 → 0.05 → 0, not -0.05, and -0.2 → -0.1 → 0, so drift never
		// crosses zero.
		for(int tick = 0; tick < 2; tick++) {
			taxi.field_70181_x = -1;
			t.tick(1);
			assertTrue(taxi.field_70159_w >= 0 && taxi.field_70179_y <= 0, "no sign flips");
		}
		assertArrayEquals(new double[] {0, 0, 0}, motion(taxi), 1e-6);

		// Rising motion passes through unchanged; the parachute only acts on a fall.
		setMotion(taxi, 0.25, 0.5, -0.3);
		t.tick(1);
		assertArrayEquals(new double[] {0.25, 0.5, -0.3}, motion(taxi), 1e-6);
		assertEquals(2, taxi.getParachuteProgress());
	}

	@Test
	void wingsCapAFall() {
		TestGame t = new TestGame();
		t.serverTaxi.setWings(true);
		t.serverTaxi.field_70181_x = -1;
		t.tick(1);
		// With wings, a fall of -1 is capped at -0.25 in one tick.
		assertEquals(-0.25, t.serverTaxi.field_70181_x, 1e-6);
	}

	@Test
	void onlyPlayerHitsDamageTheTaxi() {
		TestGame t = new TestGame();
		EntityPlayerMP player = t.game.serverPlayer;
		EntityTaxi406 taxi = t.serverTaxi;
		taxi.setParachute(true);
		player.sneaking = true;
		// A sneaking player's hit on a taxi with a parachute takes the parachute off into the
		// player's main hand and leaves the taxi standing.
		assertTrue(taxi.func_70097_a(new DamageSource("player", player), 1));
		assertFalse(taxi.hasParachute());
		assertSame(ItemTaxi406Part.EnumPart.PARACHUTE.getStack(), player.func_184586_b(EnumHand.MAIN_HAND));
		assertFalse(taxi.field_70128_L);

		// A hit with no entity is refused, and func_180430_e with 20 and 1 leaves the taxi alive
		// too.
		assertFalse(taxi.func_70097_a(new DamageSource("inFire", null), 1));
		taxi.func_180430_e(20, 1);
		assertFalse(taxi.field_70128_L);

		// the hand holds the parachute now, so this hit breaks the taxi
		taxi.setParachute(true);
		assertTrue(taxi.func_70097_a(new DamageSource("player", player), 1));
		assertTrue(taxi.field_70128_L);
	}

	@Test
	void savedModesComeBackThroughTheirSetters() {
		TestGame t = new TestGame();
		EntityTaxi406 taxi = t.serverTaxi;
		taxi.setRaceMode(true);
		// The 70 ticks complete the race transition first, which the snow key also requires.
		t.tick(70);
		taxi.setSnowMode(true);
		taxi.setWings(true);
		taxi.setParachute(true);
		NBTTagCompound saved = new NBTTagCompound();
		taxi.writeToNBT(saved);

		EntityTaxi406 loaded = new EntityTaxi406(t.game.serverWorld);
		loaded.readFromNBT(saved);
		// A fresh taxi reads the compound back. Max speed 15 and height 2.5 are the snow-mode
		// values from RidingAndModeKeysTest, which shows that loading runs the setters rather than
		// only restoring flags.
		assertEquals(Arrays.asList(true, true, true, true, false), Arrays.asList(loaded.isRaceMode(), loaded.hasWings(), loaded.hasParachute(), loaded.isSnowMode(), loaded.isSkiDriving()));
		assertEquals(Arrays.asList(15F, 2.5F), Arrays.asList(loaded.getMaxSpeed(), loaded.field_70131_O));
	}

	static void setMotion(EntityTaxi406 taxi, double x, double y, double z) {
		taxi.field_70159_w = x;
		taxi.field_70181_x = y;
		taxi.field_70179_y = z;
	}

	static double[] motion(EntityTaxi406 taxi) {
		return new double[] {taxi.field_70159_w, taxi.field_70181_x, taxi.field_70179_y};
	}
}
