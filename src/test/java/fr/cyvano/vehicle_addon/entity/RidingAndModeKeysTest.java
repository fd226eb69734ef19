/*
 * Drives the taxi's mode keys end to end. A key pressed on the client switches the client taxi at
 * once and sends a MessageTaxiFunction that the server applies on its next tick, so most checks
 * loop over both taxis. The tests cover seating up to five riders, race mode and when it is
 * refused, and snow mode that needs race mode fully deployed. They also cover ski driving resizing
 * the bounding box, wings, the sounds played, and the server ignoring bad messages. sounds reads
 * the client's playing list in order, and assertBox measures the width, height and depth of the
 * box.
 */
package fr.cyvano.vehicle_addon.entity;

import static org.junit.jupiter.api.Assertions.*;

import fr.cyvano.vehicle_addon.TestGame;
import fr.cyvano.vehicle_addon.item.ItemTaxi406Part;
import fr.cyvano.vehicle_addon.net.messages.MessageTaxiFunction;
import fr.cyvano.vehicle_addon.net.proxy.ClientProxy;

import com.mrcrayfish.vehicle.entity.EntityPoweredVehicle;

import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RidingAndModeKeysTest {

	/**
	 * Key codes of the race, wings, snow and ski-driving bindings, as LoadingTest finds them
	 * registered.
	 */
	static final int R = 19, Y = 21, U = 22, I = 23;

	@BeforeAll
	static void load() throws Exception {
		TestGame.load();
	}

	@Test
	void rightClickSeatsFiveRidersAroundTheTaxi() {
		TestGame t = new TestGame();
		t.taxi.func_70107_b(10, 64, -5);
		t.taxi.field_70177_z = 90;
		// Six attempts: the first five players are seated and the sixth is refused.
		for(int rider = 0; rider < 6; rider++) {
			EntityPlayer player = rider == 0 ? t.game.field_71439_g : new EntityPlayer(t.game.world);
			t.taxi.func_184230_a(player, EnumHand.MAIN_HAND);
			assertEquals(rider < 5, player.func_184187_bx() == t.taxi, "rider " + rider);
		}
		t.tick(1);
		// seat {0.33, -0.64} turned by a yaw of 90
		EntityPlayer first = t.game.field_71439_g;
		// The rider reaches its seat only on the tick above; its height is the taxi's 64 plus 0.3.
		assertArrayEquals(new double[] {10 - 0.33, 64 + 0.3, -5 + 0.64}, new double[] {first.field_70165_t, first.field_70163_u, first.field_70161_v}, 1e-6);
	}

	@Test
	void raceModeKeySwitchesBothTaxis() {
		TestGame t = new TestGame().ride();
		t.game.pressKey(R);
		assertEquals("[dbrown_vehicles:transform_on]", sounds(t).toString());
		assertFalse(t.serverTaxi.isRaceMode(), "applied on the server's next tick");
		t.tick(1);
		for(EntityTaxi406 taxi : both(t)) {
			assertTrue(taxi.isRaceMode());
			// Race mode sets acceleration to 0.75 and max speed to 30.6; switching it off brings
			// max speed back to 10.
			assertEquals(0.75F, taxi.getAccelerationSpeed());
			assertEquals(30.6F, taxi.getMaxSpeed());
		}
		// 1 + 69 = 70 ticks bring progress to 70 on both sides.
		t.tick(69);
		assertEquals(70, t.taxi.getRaceModeProgress());
		assertEquals(70, t.serverTaxi.getRaceModeProgress());
		// press ticks once, so the server has already handled the switch-off when the checks run.
		t.press(R);
		assertEquals("dbrown_vehicles:transform_off", sounds(t).get(1));
		for(EntityTaxi406 taxi : both(t)) {
			assertFalse(taxi.isRaceMode());
			assertEquals(10F, taxi.getMaxSpeed());
		}
	}

	@Test
	void raceModeKeyIsRefusedWhileDrivingNotRidingOrMidTransition() {
		TestGame driving = new TestGame().ride();
		// Holding FORWARD through a tick makes the taxi count as driving, so the key is refused.
		for(EntityTaxi406 taxi : both(driving)) taxi.setAcceleration(EntityPoweredVehicle.AccelerationDirection.FORWARD);
		driving.tick(1);
		driving.press(R);
		for(EntityTaxi406 taxi : both(driving)) assertFalse(taxi.isRaceMode());

		TestGame walking = new TestGame();
		// Nobody rides either taxi, so neither side switches.
		walking.press(R);
		for(EntityTaxi406 taxi : both(walking)) assertFalse(taxi.isRaceMode());

		TestGame switching = new TestGame().ride();
		switching.game.pressKey(R);
		// Ten ticks into the 70-tick transition, a second press must not switch race mode back
		// off.
		switching.tick(10);
		switching.press(R);
		for(EntityTaxi406 taxi : both(switching)) assertTrue(taxi.isRaceMode());
	}

	@Test
	void snowModeKeyNeedsRaceModeDeployed() {
		TestGame t = new TestGame().ride();
		t.game.pressKey(R);
		// 69 ticks leave the transition one short, so the first U is refused; the tick inside
		// press completes it, and the second U is accepted.
		t.tick(69);
		t.press(U);
		for(EntityTaxi406 taxi : both(t)) assertFalse(taxi.isSnowMode());
		t.press(U);
		for(EntityTaxi406 taxi : both(t)) {
			assertTrue(taxi.isSnowMode());
			// Snow mode gives max speed 15, field_70131_O 2.5 and field_70138_W 1; switching it
			// off restores 30.6, 1.95 and 0.5.
			assertEquals(Arrays.asList(15F, 2.5F, 1F), Arrays.asList(taxi.getMaxSpeed(), taxi.field_70131_O, taxi.field_70138_W));
			taxi.setAcceleration(EntityPoweredVehicle.AccelerationDirection.FORWARD);
		}
		ClientProxy.setFullPTicks(0.5F);
		// func_70042_X rises from 0.3 to 0.5 over the 50-tick snow transition. After one tick, the
		// client adds the stored 0.5 partial tick: 0.3 + 0.2 × 1.5 / 50 = 0.306. The server adds
		// none: 0.304.
		assertEquals(0.3 + 0.2 * 1.5 / 50, t.taxi.func_70042_X(), 1e-6);
		assertEquals(0.3 + 0.2 * 1 / 50, t.serverTaxi.func_70042_X(), 1e-6, "the server adds no partial tick");
		t.tick(49);
		assertEquals(0.5, t.taxi.func_70042_X(), 1e-6);
		for(EntityTaxi406 taxi : both(t)) {
			// Once the transition is done, both taxis hold the snow wheel stack and all four wheel
			// rotations are zero.
			assertSame(ItemTaxi406Part.EnumPart.SNOW_WHEEL.getStack(), taxi.wheel);
			assertEquals(Arrays.asList(0F, 0F, 0F, 0F), Arrays.asList(taxi.frontWheelRotation, taxi.prevFrontWheelRotation, taxi.rearWheelRotation, taxi.prevRearWheelRotation));
		}
		t.press(U);
		// The sound list builds up over the whole test: race on, then snow on, then snow off.
		assertEquals("[dbrown_vehicles:transform_on, dbrown_vehicles:snow_on, dbrown_vehicles:snow_off]", sounds(t).toString());
		for(EntityTaxi406 taxi : both(t)) {
			assertFalse(taxi.isSnowMode());
			assertEquals(Arrays.asList(30.6F, 1.95F, 0.5F), Arrays.asList(taxi.getMaxSpeed(), taxi.field_70131_O, taxi.field_70138_W));
		}
	}

	@Test
	void skiDrivingKeyResizesTheTaxiOnlyWithRaceModeAway() {
		TestGame t = new TestGame().ride();
		// With race mode off, ski driving makes the box 1.75 wide and 3 high; after ten ticks in
		// all, a second press restores 2.6 by 1.95.
		t.press(I);
		for(EntityTaxi406 taxi : both(t)) assertBox(taxi, 1.75, 3);
		t.tick(9);
		t.press(I);
		for(EntityTaxi406 taxi : both(t)) assertBox(taxi, 2.6, 1.95);
		t.tick(9);
		// Once race mode is on, the ski key is refused.
		t.press(R);
		t.press(I);
		for(EntityTaxi406 taxi : both(t)) assertFalse(taxi.isSkiDriving());
	}

	@Test
	void wingsKeyPlaysItsSoundBothWays() {
		TestGame t = new TestGame().ride();
		t.press(Y);
		for(EntityTaxi406 taxi : both(t)) assertTrue(taxi.hasWings());
		// 20 ticks pass between the two presses, and each press plays the wings sound once.
		t.tick(19);
		t.press(Y);
		for(EntityTaxi406 taxi : both(t)) assertFalse(taxi.hasWings());
		assertEquals("[dbrown_vehicles:wings, dbrown_vehicles:wings]", sounds(t).toString());
	}

	@Test
	void modeSoundFollowsTheTaxi() {
		TestGame t = new TestGame().ride();
		t.game.pressKey(R);
		// The taxi is moved after the key press, and the sound then reports (3, 4, 5), so its
		// position follows the taxi rather than the place where it started.
		t.taxi.func_70107_b(3, 4, 5);
		t.tick(1);
		MovingSound sound = t.game.func_147118_V().playing.get(0);
		assertArrayEquals(new float[] {3, 4, 5}, new float[] {sound.field_147660_d, sound.field_147661_e, sound.field_147658_f});
	}

	@Test
	void serverIgnoresUnknownFunctionsAndPlayersRidingNothing() {
		TestGame t = new TestGame();
		t.serverTaxi.func_184230_a(t.game.serverPlayer, EnumHand.MAIN_HAND);
		MessageTaxiFunction unknown = new MessageTaxiFunction();
		// Function 9 is not one the server handles. Read from two raw ints and passed straight to
		// onMessage, it leaves the taxi unchanged.
		unknown.fromBytes(Unpooled.buffer().writeInt(9).writeInt(1));
		unknown.onMessage(unknown, new MessageContext(new NetHandlerPlayServer(t.game.serverPlayer)));
		t.tick(1);
		assertFalse(t.serverTaxi.isRaceMode());

		TestGame alone = new TestGame();
		// Only the client player rides, so the client taxi switches while the server, whose player
		// rides nothing, ignores the message.
		alone.taxi.func_184230_a(alone.game.field_71439_g, EnumHand.MAIN_HAND);
		alone.press(R);
		assertTrue(alone.taxi.isRaceMode());
		assertFalse(alone.serverTaxi.isRaceMode());
	}

	static List<EntityTaxi406> both(TestGame t) {
		return Arrays.asList(t.taxi, t.serverTaxi);
	}

	static List<String> sounds(TestGame t) {
		return t.game.func_147118_V().playing.stream().map(sound -> sound.sound.getSoundName().toString()).collect(Collectors.toList());
	}

	static void assertBox(EntityTaxi406 taxi, double width, double height) {
		AxisAlignedBB box = taxi.getEntityBoundingBox();
		assertArrayEquals(new double[] {width, height, width}, new double[] {box.maxX - box.minX, box.maxY - box.minY, box.maxZ - box.minZ}, 1e-6);
	}
}
