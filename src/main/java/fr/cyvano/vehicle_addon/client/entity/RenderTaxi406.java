/*
 * Draws the taxi vehicle each frame. It rebuilds a static list of keyframed parts and wheel
 * placements, then turns the entity's race, snow, ski, wings and parachute progress counters into
 * 0–1 fractions interpolated by partial ticks. It then stacks GlStateManager transforms around the
 * body model, the animated parts, the inherited vehicle rendering and the steering wheel. The
 * timer lambdas and doRender share one interpolation formula, so parts and body offsets follow the
 * same fraction. The lists are static and are replaced by refresh() at class load and at the start
 * of every doRender call.
 */
package fr.cyvano.vehicle_addon.client.entity;

import com.mrcrayfish.vehicle.client.render.RenderLandVehicle;
import com.mrcrayfish.vehicle.client.render.Wheel;

import fr.cyvano.vehicle_addon.AdvancedPredicate;
import fr.cyvano.vehicle_addon.client.AnimatedPart;
import fr.cyvano.vehicle_addon.entity.EntityTaxi406;
import fr.cyvano.vehicle_addon.item.ItemTaxi406Part;
import fr.cyvano.vehicle_addon.net.proxy.ClientProxy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;

public class RenderTaxi406 extends RenderLandVehicle<EntityTaxi406>
{

    /**
     * Shared by every RenderTaxi406 instance; refresh() clears and refills it, so its entries last
     * only until the next doRender call.
     */
    private static List<AnimatedPart> animatedParts = new ArrayList<>();
    /**
     * Four wheel placements given to the inherited wheels field whenever the snow transition is at
     * rest (fraction 0 or 1).
     */
    private static List<Wheel> WHEELS = new ArrayList<>();
    /**
     * Nothing in this class adds to it; it is chosen while snowProgress is strictly between 0 and
     * 1, so no inherited wheels are drawn while the wheel parts animate.
     */
    private static List<Wheel> NO_WHEELS = new ArrayList<>(); // Empty list for if the wheels aren't next to the body

    /**
     * Race parts are considered only while the stored progress is above zero, so at zero they are
     * skipped even if race mode has just been switched on.
     */
    private static final AdvancedPredicate<EntityTaxi406, Boolean> RACE = (taxi) -> taxi.getRaceModeProgress() > 0;
    private static final AdvancedPredicate<EntityTaxi406, Float> RACE_TIMER = (taxi) ->
    {
        float raceProgress = taxi.getRaceModeProgress();
        // The counter advances when the mode has just started (progress 0) or is part-way; at the
        // full time value it is not advanced, so a finished transition reads exactly 1.
        if (taxi.isRaceMode() && raceProgress == 0 || raceProgress > 0 && raceProgress < EntityTaxi406.getRaceModeTime())
        {
            // Partial ticks push the value forward while the mode is on and backward while it is
            // off.
            raceProgress += ClientProxy.getFullPTicks() * (taxi.isRaceMode() ? 1 : -1);
        }
        // For example, if getRaceModeTime() returned 20, then progress 10, partial ticks 0.5 and
        // race mode on give (10 + 0.5) / 20 = 0.525.
        raceProgress /= EntityTaxi406.getRaceModeTime();
        return raceProgress;
    };

    /**
     * Unlike RACE, snow parts are drawn only during the transition, and no longer once the
     * progress reaches the full snow time.
     */
    private static final AdvancedPredicate<EntityTaxi406, Boolean> SNOW = (taxi) -> taxi.getSnowModeProgress() > 0 && taxi.getSnowModeProgress() < EntityTaxi406.getSnowModeTime();
    private static final AdvancedPredicate<EntityTaxi406, Float> SNOW_TIMER = (taxi) ->
    {
        float snowProgress = taxi.getSnowModeProgress();
        if (taxi.isSnowMode() && snowProgress == 0 || snowProgress > 0 && snowProgress < EntityTaxi406.getSnowModeTime())
        {
            snowProgress += ClientProxy.getFullPTicks() * (taxi.isSnowMode() ? 1 : -1);
        }
        snowProgress /= EntityTaxi406.getSnowModeTime();
        return snowProgress;
    };

    private static final AdvancedPredicate<EntityTaxi406, Boolean> WINGS = (taxi) -> taxi.getWingsProgress() > 0;
    private static final AdvancedPredicate<EntityTaxi406, Float> WINGS_TIMER = (taxi) ->
    {
        float wingsProgress = taxi.getWingsProgress();
        if (taxi.hasWings() && wingsProgress == 0 || wingsProgress > 0 && wingsProgress < EntityTaxi406.getWingsTime())
        {
            wingsProgress += ClientProxy.getFullPTicks() * (taxi.hasWings() ? 1 : -1);
        }
        wingsProgress /= EntityTaxi406.getWingsTime();
        return wingsProgress;
    };

    /**
     * Parachute parts depend on the flag alone, not on the progress counter.
     */
    private static final AdvancedPredicate<EntityTaxi406, Boolean> PARACHUTE = (taxi) -> taxi.hasParachute();
    private static final AdvancedPredicate<EntityTaxi406, Float> PARACHUTE_TIMER = (taxi) ->
    {
        float parachuteProgress = taxi.getParachuteProgress();
        if (taxi.hasParachute() && parachuteProgress == 0 || parachuteProgress > 0 && parachuteProgress < EntityTaxi406.getParachuteTime())
        {
            // The direction comes from the sign of field_70181_x rather than from the parachute
            // flag: a negative value grows the fraction, while zero or positive shrinks it.
            parachuteProgress += ClientProxy.getFullPTicks() * (taxi.field_70181_x < 0 ? 1 : -1);
        }
        parachuteProgress /= EntityTaxi406.getParachuteTime();
        return parachuteProgress;
    };

    static
    {
        // Fills the lists once at class load so they are populated before the first frame.
        refresh();
    }

    /**
     * The constructor is protected, so code outside this package and its subclasses gets the
     * renderer through RenderTaxi406Factory.
     */
    protected RenderTaxi406(RenderManager renderManager)
    {
        super(renderManager);
    }

    /**
     * Rebuilds every static list from scratch; calling clear() first keeps repeated calls from
     * stacking duplicate parts.
     */
    private static void refresh()
    {
        animatedParts.clear();
        // The three race parts use consecutive, non-overlapping first-two keyframe numbers
        // (0.013–0.294, 0.329–0.612, 0.655–0.988).
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.ROOF_VENTS.getStack(), RACE, RACE_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.013428572f, 0.294f, 0, 0, -0.125f, -0.125f, -0.06f, -0.06f)
                .withKeyframe(AnimatedPart.KeyframeType.ROTATION, 0.013428572f, 0.294f, 180f, 0, 0, 0, 0, 0));
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.SPOILER.getStack(), RACE, RACE_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.328571444f, 0.612285717f, 0, 0, -0.352f, -0.26f, 0.43f, 0.43f));
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.FRONT_BUMPER.getStack(), RACE, RACE_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.654857158f, 0.987714291f, 0, 0, -0.298f, -0.27f, -0.51f, -0.562f)
                .withKeyframe(AnimatedPart.KeyframeType.SCALE, 0.654857158f, 0.987714291f, 0.83f, 1f, 0.83f, 1f, 0.83f, 1f));

        // Four copies of the plain wheel, mirrored by the signs of their first and last
        // translation pairs, all driven by the snow timer.
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.WHEEL.getStack(), SNOW, SNOW_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 0.5f, -0.24f, -0.108f, -0.42f, -0.35f, -0.35f, -0.35f)
                .withKeyframe(AnimatedPart.KeyframeType.ROTATION, 0, 0.5f, 0, 0, 0, 0, 0, -90f));
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.WHEEL.getStack(), SNOW, SNOW_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 0.5f, -0.24f, -0.108f, -0.42f, -0.35f, 0.315f, 0.315f)
                .withKeyframe(AnimatedPart.KeyframeType.ROTATION, 0, 0.5f, 0, 0, 0, 0, 0, -90f));
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.WHEEL.getStack(), SNOW, SNOW_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 0.5f, 0.24f, 0.108f, -0.42f, -0.35f, -0.35f, -0.35f)
                .withKeyframe(AnimatedPart.KeyframeType.ROTATION, 0, 0.5f, 0, 0, 180f, 180f, 0, -90f));
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.WHEEL.getStack(), SNOW, SNOW_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 0.5f, 0.24f, 0.108f, -0.42f, -0.35f, 0.315f, 0.315f)
                .withKeyframe(AnimatedPart.KeyframeType.ROTATION, 0, 0.5f, 0, 0, 180f, 180f, 0, -90f));

        // Each snow wheel has two translation keyframes split at 0.5 and one scale keyframe
        // spanning 0 to 1.
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.SNOW_WHEEL.getStack(), SNOW, SNOW_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.SCALE, 0, 1, 1, 1, 0, 1, 1, 1)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 0.5f, -0.11f, -0.11f, -0.35f, -0.485f, -0.35f, -0.35f)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.5f, 1, -0.11f, -0.24f, -0.485f, -0.485f, -0.35f, -0.35f));
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.SNOW_WHEEL.getStack(), SNOW, SNOW_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.SCALE, 0, 1, 1, 1, 0, 1, 1, 1)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 0.5f, -0.11f, -0.11f, -0.35f, -0.485f, 0.315f, 0.315f)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.5f, 1, -0.11f, -0.24f, -0.485f, -0.485f, 0.315f, 0.315f));
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.SNOW_WHEEL.getStack(), SNOW, SNOW_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.SCALE, 0, 1, 1, 1, 0, 1, 1, 1)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 0.5f, 0.11f, 0.11f, -0.35f, -0.485f, -0.35f, -0.35f)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.5f, 1, 0.11f, 0.24f, -0.485f, -0.485f, -0.35f, -0.35f));
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.SNOW_WHEEL.getStack(), SNOW, SNOW_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.SCALE, 0, 1, 1, 1, 0, 1, 1, 1)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 0.5f, 0.11f, 0.11f, -0.35f, -0.485f, 0.315f, 0.315f)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0.5f, 1, 0.11f, 0.24f, -0.485f, -0.485f, 0.315f, 0.315f));

        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.WING.getStack(), WINGS, WINGS_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 1, 0.25f, 0, -0.0075f, -0.0075f, 0, 0));
        // This second wing mirrors the first, with 180 rotations and a negated first translation
        // pair.
        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.WING.getStack(), WINGS, WINGS_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.ROTATION, 0, 1, 180f, 180f, 180f, 180f, 0, 0)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 1, -0.25f, 0, -0.905f, -0.905f, 0, 0));

        animatedParts.add(new AnimatedPart(ItemTaxi406Part.EnumPart.PARACHUTE.getStack(), PARACHUTE, PARACHUTE_TIMER)
                .withKeyframe(AnimatedPart.KeyframeType.TRANSLATION, 0, 1, 0, 0, -0.12f, -0.12f, 0.06f, 0.06f)
                .withKeyframe(AnimatedPart.KeyframeType.SCALE, 0, 1, 1, 3, 0.1f, 3, 1, 3));


        WHEELS.clear();
        // Front wheels sit at 5.625 and rear wheels at -5.0, with the same 2.9 value on both
        // sides.
        WHEELS.add(new Wheel(Wheel.Side.LEFT, Wheel.Position.FRONT, 2.9F, 5.625F));
        WHEELS.add(new Wheel(Wheel.Side.RIGHT, Wheel.Position.FRONT, 2.9F, 5.625F));
        WHEELS.add(new Wheel(Wheel.Side.LEFT, Wheel.Position.REAR, 2.9F, -5.0F));
        WHEELS.add(new Wheel(Wheel.Side.RIGHT, Wheel.Position.REAR, 2.9F, -5.0F));

    }

    @Override
    public void doRender(EntityTaxi406 taxi, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // Called on every frame, so each frame draws freshly built AnimatedPart objects.
        refresh();
        // The scale to modify the size of our vehicle
        float scale = 5.1F;
        // Yaw is interpolated: prev 10, current 20 and partialTicks 0.25 give 10 + 10 * 0.25 =
        // 12.5.
        float additionalYaw = taxi.prevAdditionalYaw + (taxi.additionalYaw - taxi.prevAdditionalYaw) * partialTicks;

        // When present, this entity gets both yaw fields set to entityYaw - additionalYaw so it
        // turns with the taxi; the cast requires an EntityLivingBase.
        EntityLivingBase entityLivingBase = (EntityLivingBase) taxi.func_184179_bs();
        if (entityLivingBase != null)
        {
            entityLivingBase.field_70761_aq = entityYaw - additionalYaw;
            entityLivingBase.field_70760_ar = entityYaw - additionalYaw;
        }

        float raceProgress = taxi.getRaceModeProgress();
        if (taxi.isRaceMode() && raceProgress == 0 || raceProgress > 0 && raceProgress < EntityTaxi406.getRaceModeTime())
        {
            raceProgress += ClientProxy.getFullPTicks() * (taxi.isRaceMode() ? 1 : -1);
        }
        raceProgress /= EntityTaxi406.getRaceModeTime();

        // The ski fraction uses the same pattern and drives the tilt applied after scaling.
        float skiProgress = taxi.getSkiDrivingProgress();
        if (taxi.isSkiDriving() && skiProgress == 0 || skiProgress > 0 && skiProgress < EntityTaxi406.getSkiDrivingTime())
        {
            skiProgress += ClientProxy.getFullPTicks() * (taxi.isSkiDriving() ? 1 : -1);
        }
        skiProgress /= EntityTaxi406.getSkiDrivingTime();

        float snowProgress = taxi.getSnowModeProgress();
        if (taxi.isSnowMode() && snowProgress == 0 || snowProgress > 0 && snowProgress < EntityTaxi406.getSnowModeTime())
        {
            snowProgress += ClientProxy.getFullPTicks() * (taxi.isSnowMode() ? 1 : -1);
        }
        snowProgress /= EntityTaxi406.getSnowModeTime();

        // While snow is mid-transition the inherited wheels are dropped so only the animated wheel
        // parts show; at 0 or 1 the normal four return.
        if (snowProgress != 0 && snowProgress != 1)
        {
            wheels = NO_WHEELS;
        }
        else
        {
            wheels = WHEELS;
        }

        // The outer GlStateManager state begun here is closed by the method's final call, so
        // everything drawn inherits the x,y,z offset, the yaw turn and the 5.1 scale.
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        GlStateManager.func_179114_b(-entityYaw + additionalYaw, 0, 1, 0);
        GlStateManager.func_179152_a(scale, scale, scale);
        // The tilt grows with skiProgress: at 1 it offsets by -0.15 and 0.17 and turns -45 about
        // (0,0,1), and at 0 this block is skipped.
        if (skiProgress != 0)
        {
            GlStateManager.func_179137_b(-0.15 * skiProgress, 0.17 * skiProgress, 0);
            GlStateManager.func_179114_b(-45f * skiProgress, 0, 0, 1);
        }

        // The inner state for the body and animated parts ends before super.doRender, so the
        // body's 0.505 offset and 180 turn stay out of the inherited rendering.
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(0, 0.505, 0);
        GlStateManager.func_179114_b(180f, 0, 1, 0);
        //Make sure to push the matrix before offsetting so we can render the vehicle how it should be rendered before animations

        // For the body of the vehicle
        if (snowProgress != 0)
        {
            // Raises the body by up to 0.04 during snow; the matching negative call after the
            // parts cancels it.
            GlStateManager.func_179137_b(0, 0.04 * snowProgress, 0);
        }

        Minecraft.func_71410_x().func_175599_af().func_181564_a(taxi.body, ItemCameraTransforms.TransformType.NONE);

        // Parts render inside the same state as the body, so they share its offsets, including the
        // snow lift.
        for (AnimatedPart part : animatedParts)
        {
            if (part.canRender(taxi))
            {
                part.render(taxi);
            }
        }
        if (snowProgress != 0)
        {
            GlStateManager.func_179137_b(0, -0.04 * snowProgress, 0);
        }

        GlStateManager.func_179121_F();
        // For the rest of the vehicle
        GlStateManager.func_179137_b(0, snowProgress == 0 ? 0.08 : 0.0625, 0);

        // Now draw the rest of the vehicle
        super.doRender(taxi, x, y, z, entityYaw, partialTicks);

        // A separate state for the steering wheel, opened after the inherited rendering.
        GlStateManager.func_179094_E();
        GlStateManager.func_179114_b(180f, 0, 1, 0);
        GlStateManager.func_179137_b(-0.12, 0.1, -0.1475);
        //Steering wheel
        float wheelAngle = taxi.prevWheelAngle + (taxi.wheelAngle - taxi.prevWheelAngle) * ClientProxy.getFullPTicks();
        // Uses ClientProxy.getFullPTicks() as the interpolation factor rather than the
        // partialTicks argument.
        GlStateManager.func_179114_b(wheelAngle, 0, 0, 1);

        Minecraft.func_71410_x().func_175599_af().func_181564_a(ItemTaxi406Part.EnumPart.STEERING_WHEEL.getStack(), ItemCameraTransforms.TransformType.NONE);
        GlStateManager.func_179121_F();
        // Closes the outer state from the start of the method; these two final calls must match
        // the two states still open.
        GlStateManager.func_179121_F();
    }

}
