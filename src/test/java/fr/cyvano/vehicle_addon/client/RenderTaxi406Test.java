/*
 * Draws the client taxi frame by frame and checks which part models the item renderer records, and
 * where. frame clears the recorded list, renders once, and checks that the matrix stack depth is
 * unchanged and that no model was missing. parts reads the recorded list by metadata ordinal, find
 * reads it by stack identity, and local turns two drawn origins into an offset in the body's own
 * units. RiderMatrix is registered once before all tests and captures the matrix in force when a
 * player model is drawn.
 */
package fr.cyvano.vehicle_addon.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mrcrayfish.obfuscate.client.event.ModelPlayerEvent;

import fr.cyvano.vehicle_addon.TestGame;
import fr.cyvano.vehicle_addon.item.ItemTaxi406Part.EnumPart;
import fr.cyvano.vehicle_addon.net.proxy.ClientProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderTaxi406Test {

	/**
	 * One instance is shared by every test; each player render overwrites the previous capture.
	 */
	static final RiderMatrix RIDER = new RiderMatrix();

	@BeforeAll
	static void load() throws Exception {
		TestGame.load();
		MinecraftForge.EVENT_BUS.register(RIDER);
	}

	@Test
	void anIdleTaxiDrawsItsBodyWheelsAndSteeringWheel() {
		TestGame t = new TestGame();
		// The list comparison also fixes the drawing order: body first, then the four wheels, then
		// the steering wheel.
		assertEquals(Arrays.asList(EnumPart.BODY, EnumPart.WHEEL, EnumPart.WHEEL, EnumPart.WHEEL, EnumPart.WHEEL, EnumPart.STEERING_WHEEL), parts(frame(t, 0)));
	}

	@Test
	void raceModePartsMoveOneAfterAnother() {
		TestGame t = new TestGame();
		// Set directly on the client taxi, with no key or message; 35 ticks is half of the 70-tick
		// race transition.
		t.taxi.setRaceMode(true);
		t.tick(35);
		List<RenderItem.Drawn> drawn = frame(t, 0);
		RenderItem.Drawn body = find(drawn, EnumPart.BODY), vents = find(drawn, EnumPart.ROOF_VENTS), bumper = find(drawn, EnumPart.FRONT_BUMPER);
		assertArrayEquals(new double[] {0, -0.125, -0.06}, local(vents, body), 1e-4);
		assertEquals(body.matrix[5], vents.matrix[5], 1e-6, "vents turned back from 180 to 0");
		assertArrayEquals(new double[] {0, -0.2964, 0.43}, local(find(drawn, EnumPart.SPOILER), body), 1e-4);
		assertArrayEquals(new double[] {0, -0.298, -0.51}, local(bumper, body), 1e-4);
		// The bumper's y-to-y matrix entry must be 5.1 × 0.83 = 4.233.
		assertEquals(5.1 * 0.83, bumper.matrix[5], 1e-4);
	}

	@Test
	void snowModeSwapsTheWheelsMidTransition() {
		TestGame t = new TestGame();
		t.taxi.setRaceMode(true);
		t.tick(70);
		t.taxi.setSnowMode(true);
		// Snow mode is switched on after the full race transition. Midway through the snow
		// transition, 25 ticks in, both wheel sets are drawn, four of each; 25 ticks later only
		// the snow wheels remain.
		t.tick(25);
		List<EnumPart> parts = parts(frame(t, 0));
		assertEquals(4, parts.stream().filter(EnumPart.WHEEL::equals).count());
		assertEquals(4, parts.stream().filter(EnumPart.SNOW_WHEEL::equals).count());
		t.tick(25);
		parts = parts(frame(t, 0));
		assertFalse(parts.contains(EnumPart.WHEEL));
		assertEquals(4, parts.stream().filter(EnumPart.SNOW_WHEEL::equals).count());
	}

	@Test
	void skiDrivingTiltsTheTaxiAndItsRider() {
		TestGame t = new TestGame().ride();
		t.taxi.setSkiDriving(true);
		t.tick(5);
		double[] body = find(frame(t, 0), EnumPart.BODY).matrix;
		// The body angle is read from its negated first column because the body is also turned 180
		// degrees about y; the rider's angle is read from the plain column. The two tilts come out
		// as -22.5 and +22.5 degrees.
		assertEquals(-22.5, Math.toDegrees(Math.atan2(-body[1], -body[0])), 1e-4);
		assertEquals(22.5, Math.toDegrees(Math.atan2(RIDER.matrix[1], RIDER.matrix[0])), 1e-4);
	}

	@Test
	void wingsAndParachuteAreDrawnWhenFitted() {
		TestGame t = new TestGame();
		t.taxi.setWings(true);
		t.taxi.setParachute(true);
		t.tick(1);
		List<EnumPart> parts = parts(frame(t, 0));
		assertEquals(2, parts.stream().filter(EnumPart.WING::equals).count());
		assertEquals(1, parts.stream().filter(EnumPart.PARACHUTE::equals).count());
	}

	@Test
	void theSteeringWheelTurnsByTheStoredPartialTick() {
		TestGame t = new TestGame();
		// A wheel angle of 20 drawn at partial tick 0.5 must come out at 10 degrees, that is 20 ×
		// 0.5.
		t.taxi.wheelAngle = 20;
		double[] steering = find(frame(t, 0.5F), EnumPart.STEERING_WHEEL).matrix;
		assertEquals(10, Math.toDegrees(Math.atan2(steering[1], -steering[0])), 1e-4);
	}

	@Test
	void aPausedGameKeepsNoPartialTickAndATickClearsIt() {
		TestGame t = new TestGame();
		// A paused render stores no partial tick; an unpaused one stores 0.7, and the next game
		// tick sets it back to 0.
		t.game.paused = true;
		t.game.render(0.7F);
		assertEquals(0, ClientProxy.getFullPTicks());
		t.game.paused = false;
		t.game.render(0.7F);
		assertEquals(0.7F, ClientProxy.getFullPTicks());
		t.tick(1);
		assertEquals(0, ClientProxy.getFullPTicks());
	}

	@Test
	void keyframesHoldTheirEndsAndDropOverlaps() {
		TestGame t = new TestGame();
		float[] timer = new float[1];
		// Three x translations: 0 to 4 over 0.2–0.4, 10 to 20 over 0.6–0.8, and a third over
		// 0.3–0.5 that overlaps the first and must be dropped. The one-element array lets the
		// lambda read a timer that changes between renders.
		AnimatedPart part = new AnimatedPart(EnumPart.WING.getStack(), null, taxi -> timer[0])
				.withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.2F, 0.4F, 0, 4, 0, 0, 0, 0)
				.withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.6F, 0.8F, 10, 20, 0, 0, 0, 0)
				.withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.3F, 0.5F, 100, 100, 0, 0, 0, 0);
		assertTrue(part.canRender(t.taxi));
		// Worked values: at 0.1 the first keyframe holds its start, 0. At 0.3 it is halfway, 2. At
		// 0.5 the first keyframe's end, 4, holds rather than the overlap's 100. At 0.7 the second
		// is halfway, 15, and at 0.9 it holds its end, 20.
		float[][] expected = {{0.1F, 0}, {0.3F, 2}, {0.5F, 4}, {0.7F, 15}, {0.9F, 20}};
		for(float[] pair : expected) {
			timer[0] = pair[0];
			// Cleared each time, so index 0 is this part's model alone.
			t.game.func_175599_af().drawn.clear();
			part.render(t.taxi);
			double[] matrix = t.game.func_175599_af().drawn.get(0).matrix;
			// matrix[12] is the x translation in the column-major array that
			// GlStateManager.current returns.
			assertEquals(pair[1], matrix[12], 1e-4, "x at " + pair[0]);
			assertEquals(1, matrix[0], 1e-6, "no rotation, scale 1");
		}
	}

	/**
	 * Draws one frame and checks that it leaves the matrix stack as it found it and misses no model.
	 */
	static List<RenderItem.Drawn> frame(TestGame t, float partialTicks) {
		// If a render pushed the matrix stack without popping, the depth afterwards would differ
		// and fail the check below.
		int depth = GlStateManager.depth();
		t.game.func_175599_af().drawn.clear();
		t.game.render(partialTicks);
		assertEquals(depth, GlStateManager.depth());
		assertEquals(Arrays.asList(), t.game.func_175599_af().missing);
		// Copied because the next frame clears the renderer's shared list.
		return new ArrayList<>(t.game.func_175599_af().drawn);
	}

	static List<EnumPart> parts(List<RenderItem.Drawn> drawn) {
		// The part is recovered from func_77960_j of the drawn stack, which ItemTaxi406PartTest
		// shows is 8 for the parachute.
		return drawn.stream().map(each -> EnumPart.fromOrdinal(each.stack.func_77960_j())).collect(Collectors.toList());
	}

	static RenderItem.Drawn find(List<RenderItem.Drawn> drawn, EnumPart part) {
		// Matches by identity, because the renderer draws the very instance getStack returns;
		// get() fails the test if that part was not drawn.
		return drawn.stream().filter(each -> each.stack == part.getStack()).findFirst().get();
	}

	/**
	 * A part's offset from the body before the taxi's own transforms: scaled by 5.1 and turned 180
	 * degrees about y, for an upright taxi at yaw 0.
	 */
	static double[] local(RenderItem.Drawn part, RenderItem.Drawn body) {
		double[] p = part.origin(), b = body.origin();
		// x and z are taken as body minus part and y as part minus body, then divided by 5.1. For
		// example, vents drawn 0.6375 below the body give y = -0.125.
		return new double[] {(b[0] - p[0]) / 5.1, (p[1] - b[1]) / 5.1, (b[2] - p[2]) / 5.1};
	}

	public static class RiderMatrix {

		double[] matrix;

		@SubscribeEvent
		public void onPreRenderPlayer(ModelPlayerEvent.Render.Pre e) {
			// Records the matrix in force just before the player model is drawn, so a test can
			// read the rider's tilt by index.
			matrix = GlStateManager.current();
		}
	}
}
