/*
 * Defines a five-seat land vehicle entity with five switchable states (race, snow, ski driving,
 * wings, parachute), each held as a synced boolean on the entity's data manager and saved under
 * its own NBT key. Each state also has a per-instance progress counter that updateVehicle moves
 * one step per call toward its time limit while the state is on, or toward zero while it is off,
 * and the getters expose these counters to other code. The setters enforce an order: race mode
 * changes only while ski driving and snow mode are off and the speed is under 0.1, snow mode
 * changes only once race progress is full, and ski driving changes only once race progress is back
 * to zero. Ride positions come from a shared seat table turned by the vehicle's yaw.
 */
package fr.cyvano.vehicle_addon.entity;

import com.mrcrayfish.vehicle.entity.EngineType;
import com.mrcrayfish.vehicle.entity.EntityLandVehicle;
import com.mrcrayfish.vehicle.entity.EntityPoweredVehicle;
import com.mrcrayfish.vehicle.init.ModSounds;

import fr.cyvano.vehicle_addon.client.AttachedSound;
import fr.cyvano.vehicle_addon.client.SoundRegister;
import fr.cyvano.vehicle_addon.compat.GunMod;
import fr.cyvano.vehicle_addon.item.ItemRegister;
import fr.cyvano.vehicle_addon.item.ItemTaxi406Part;
import fr.cyvano.vehicle_addon.net.proxy.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityTaxi406 extends EntityLandVehicle {

    /**
     * The five flags live in the data manager so both sides hold the same state, while the
     * progress counters below are plain fields that each side steps on its own.
     */
    private static final DataParameter<Boolean> RACE_MODE = EntityDataManager.func_187226_a(EntityTaxi406.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> SNOW_MODE = EntityDataManager.func_187226_a(EntityTaxi406.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> SKI_DRIVING = EntityDataManager.func_187226_a(EntityTaxi406.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> WINGS = EntityDataManager.func_187226_a(EntityTaxi406.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> PARACHUTE = EntityDataManager.func_187226_a(EntityTaxi406.class, DataSerializers.field_187198_h);

    /**
     * Seat offsets as {x, z} per passenger-list index, before rotation; the field is static, so
     * all instances share it, and it stays all zero until updateVehicle first fills it.
     */
    private static double[][] passengersOffsets = new double[5][2];

    private int raceModeProgress;
    private int snowModeProgress;
    private int skiDrivingProgress;
    private int wingsProgress;
    private int parachuteProgress;

    /**
     * The size 2.6 by 1.95, step height 0.5 and max speed 10 match the values restored when ski
     * driving is off (size), snow mode is off (height and step) and race mode is off (speed).
     */
    public EntityTaxi406(World worldIn) {
        super(worldIn);
        this.setMaxSpeed(10.0F);
        this.func_70105_a(2.6F, 1.95F);
        this.field_70138_W = 0.5F;
    }

    public SoundEvent getMovingSound() {
        return ModSounds.ATV_ENGINE_MONO;
    }

    public SoundEvent getRidingSound() {
        return ModSounds.ATV_ENGINE_STEREO;
    }

    @Override
    public void func_184232_k(Entity passenger) {
        super.func_184232_k(passenger);
        // Only this vehicle's own passengers are moved, and seatIndex stays between 0 and 4
        // because func_184219_q accepts no more than five riders.
        if (this.func_184196_w(passenger)) {
            int seatIndex = this.func_184188_bt().indexOf(passenger);
            // The angle is field_70177_z minus additionalYaw, converted from degrees to radians,
            // negated and reduced by a quarter turn: at 90 and 0 it is -π/2 - π/2 = -π. The height
            // is func_70042_X plus the passenger's own offset, so seats rise with snow mode.
            Vec3d offset = (new Vec3d(passengersOffsets[seatIndex][0], this.func_70042_X() + passenger.func_70033_W(), passengersOffsets[seatIndex][1])).func_178785_b((-(this.field_70177_z - this.additionalYaw) * 0.017453292F - ((float) Math.PI / 2F)));
            passenger.func_70107_b(this.field_70165_t + offset.field_72450_a, this.field_70163_u + offset.field_72448_b, this.field_70161_v + offset.field_72449_c);
        }
    }

    @Override
    public void updateVehicle() {
        super.updateVehicle();
        // The table is refilled on every call with five seats: two at x 0.33 and three at x -0.63,
        // with z spread from -0.64 to 0.64.
        passengersOffsets = new double[][] {{0.33, -0.64}, {0.33, 0.64}, {-0.63, -0.64}, {-0.63, 0}, {-0.63, 0.64}};
        // Each counter moves by one per call and is clamped to 0 through its time. For example,
        // race mode turned off at progress 30 reaches 0 after 30 more calls, while a full deploy
        // from 0 takes 70.
        if (isRaceMode()) {
            this.raceModeProgress = Math.min(this.raceModeProgress+1, getRaceModeTime());
        } else {
            this.raceModeProgress = Math.max(this.raceModeProgress-1, 0);
        }
        if (isSkiDriving()) {
            this.skiDrivingProgress = Math.min(this.skiDrivingProgress+1, getSkiDrivingTime());
        } else {
            this.skiDrivingProgress = Math.max(this.skiDrivingProgress-1, 0);
        }
        if (isSnowMode()) {
            this.snowModeProgress = Math.min(this.snowModeProgress+1, getSnowModeTime());
            // While snow mode is on, every wheel rotation is zeroed on every call and the wheel
            // stack is swapped to the snow part; turning it off puts the normal wheel back.
            this.prevRearWheelRotation = this.rearWheelRotation = this.prevFrontWheelRotation = this.frontWheelRotation = 0F;
            this.wheel = ItemTaxi406Part.EnumPart.SNOW_WHEEL.getStack();
        } else {
            this.snowModeProgress = Math.max(this.snowModeProgress-1, 0);
            this.wheel = ItemTaxi406Part.EnumPart.WHEEL.getStack();
        }
        if (hasWings()) {
            this.wingsProgress = Math.min(this.wingsProgress+1, getWingsTime());
            // While wings are on, field_70181_x is floored at -0.25, so -0.6 becomes -0.25; upward
            // values are left alone.
            if (field_70181_x < -0.25) field_70181_x = -0.25;
        } else {
            this.wingsProgress = Math.max(this.wingsProgress-1, 0);
        }
        // The parachute counter changes only while a parachute is fitted: it rises while
        // field_70181_x is negative and falls otherwise.
        if (hasParachute()) {
            // While field_70181_x is negative, acceleration is cleared, field_70181_x is set to 0,
            // and field_70159_w and field_70179_y each move about 0.1 toward zero without crossing
            // it, for example 0.25, then 0.15, 0.05 and 0.
            if (field_70181_x < 0) {
                this.parachuteProgress = Math.min(this.parachuteProgress + 1, getParachuteTime());
                this.setAcceleration(EntityPoweredVehicle.AccelerationDirection.NONE);
                System.out.println(getAcceleration());
                if (this.field_70159_w != 0) {
                    if (this.field_70159_w > 0) {
                        this.field_70159_w = Math.max(this.field_70159_w-0.1F, 0);
                    } else {
                        this.field_70159_w = Math.min(this.field_70159_w+0.1F, 0);
                    }
                }
                this.field_70181_x = 0;
                if (this.field_70179_y != 0) {
                    if (this.field_70179_y > 0) {
                        this.field_70179_y = Math.max(this.field_70179_y-0.1F, 0);
                    } else {
                        this.field_70179_y = Math.min(this.field_70179_y+0.1F, 0);
                    }
                }
            } else if (this.parachuteProgress > 0) {
                this.parachuteProgress = Math.max(this.parachuteProgress-1, 0);
            }
        }
    }

    @Override
    public void func_70088_a() {
        // The defaults must be registered here before any getter reads them: all five flags start
        // false and the engine type is BASIC.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(RACE_MODE, false);
        this.field_70180_af.func_187214_a(SNOW_MODE, false);
        this.field_70180_af.func_187214_a(SKI_DRIVING, false);
        this.field_70180_af.func_187214_a(WINGS, false);
        this.field_70180_af.func_187214_a(PARACHUTE, false);
        this.setEngineType(EngineType.BASIC);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.func_150297_b("racemode", 1)) {
            this.setRaceMode(compound.func_74767_n("racemode"));
            // A saved race mode is deployed, so the saved snow mode below passes its guard.
            if (isRaceMode()) this.raceModeProgress = getRaceModeTime();
        }
        // Each key is read only when it is stored as a byte tag, so a missing key leaves the flag
        // false. Because ski is read after race, a saved race mode (with its progress set full)
        // makes setSkiDriving refuse a saved ski flag.
        if (compound.func_150297_b("skidrive", 1)) {
            this.setSkiDriving(compound.func_74767_n("skidrive"));
        }
        if (compound.func_150297_b("snowmode", 1)) {
            this.setSnowMode(compound.func_74767_n("snowmode"));
        }
        if (compound.func_150297_b("wings", 1)) {
            this.setWings(compound.func_74767_n("wings"));
        }
        if (compound.func_150297_b("parachute", 1)) {
            this.setParachute(compound.func_74767_n("parachute"));
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // These keys match the ones read in func_70037_a, and all five flags are written every
        // time.
        compound.func_74757_a("racemode", isRaceMode());
        compound.func_74757_a("skidrive", isSkiDriving());
        compound.func_74757_a("snowmode", isSnowMode());
        compound.func_74757_a("wings", hasWings());
        compound.func_74757_a("parachute", hasParachute());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onClientInit() {
        super.onClientInit();
        // This runs only on the client. The wheel set here is replaced on each updateVehicle call
        // according to snow mode.
        this.body = ItemTaxi406Part.EnumPart.BODY.getStack();
        this.wheel = ItemTaxi406Part.EnumPart.WHEEL.getStack();
    }

    @Override
    public double func_70042_X() { // Offset of passengers
        float snowProgress = getSnowModeProgress();
        // On the client, between ticks the progress is moved by ClientProxy.getFullPTicks() in the
        // current direction. With progress 25 and 0.5 added, 25.5 / 50 gives 0.3 + 0.102 = 0.402,
        // within the range 0.3 to 0.5. The server, which has no ClientProxy, uses the progress alone.
        if (this.field_70170_p.field_72995_K && ((isSnowMode() && snowProgress == 0) || (snowProgress > 0 && snowProgress < getSnowModeTime()))) {
            snowProgress += ClientProxy.getFullPTicks() * (isSnowMode() ? 1 : -1);
        }
        snowProgress /= getSnowModeTime();
        return 0.3 + (snowProgress * 0.2);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean shouldRenderEngine() {
        return false;
    }

    public boolean isRaceMode() {
        return this.field_70180_af.func_187225_a(RACE_MODE);
    }

    public int getRaceModeProgress() {
        return raceModeProgress;
    }

    public void setRaceMode(boolean raceMode) {
        // The change is refused while ski driving or snow mode is on, when the value is unchanged,
        // or when the magnitude of getSpeed is 0.1 or more, so snow mode has to be turned off
        // before race mode can be.
        if (isSkiDriving() || isSnowMode() || raceMode == isRaceMode() || Math.abs(this.getSpeed()) >= 0.1) return;
        field_70180_af.func_187227_b(RACE_MODE, raceMode);
        // Race mode raises the acceleration speed from 0.5 to 0.75 and the max speed from 10 to
        // 30.6.
        this.setAccelerationSpeed(raceMode ? 0.75F : 0.5F);
        setMaxSpeed(raceMode ? 30.6F : 10);
        // The sound is started only on the side where field_72995_K is set; the other side just
        // updates the flag and the stats.
        if (this.field_70170_p.field_72995_K) {
            Minecraft.func_71410_x().func_147118_V().func_147682_a(new AttachedSound(this, raceMode ? SoundRegister.TRANSFORM_ON : SoundRegister.TRANSFORM_OFF, SoundCategory.NEUTRAL));
        }
    }

    public static int getRaceModeTime() {
        return 70;
    }

    public boolean isSkiDriving() {
        return field_70180_af.func_187225_a(SKI_DRIVING);
    }

    public int getSkiDrivingProgress() {
        return skiDrivingProgress;
    }

    public void setSkiDriving(boolean skiDriving) {
        // The change is blocked while race progress is above zero, not just while the flag is on,
        // so ski driving waits until race mode has fully retracted; an unchanged value is ignored.
        if (getRaceModeProgress() > 0 || skiDriving == isSkiDriving()) return;
        // Ski driving makes the box 1.75 wide and 3 high; turning it off restores 2.6 by 1.95.
        resize(skiDriving ? 1.75F : 2.6F, skiDriving ? 3 : 1.95F);
        field_70180_af.func_187227_b(SKI_DRIVING, skiDriving);
    }

    public static int getSkiDrivingTime() {
        return 10;
    }

    public boolean isSnowMode() {
        return field_70180_af.func_187225_a(SNOW_MODE);
    }

    public int getSnowModeProgress() {
        return snowModeProgress;
    }

    public void setSnowMode(boolean snowMode) {
        // This is allowed only once race progress is full (70). There is no check on the current
        // value, so the resize and the client sound run on every call.
        if (getRaceModeProgress() < getRaceModeTime()) return;
        field_70180_af.func_187227_b(SNOW_MODE, snowMode);
        // Turning snow mode off sets max speed back to 30.6, the race-mode value, because snow
        // mode can only change while race mode is fully deployed.
        setMaxSpeed(snowMode ? 15 : 30.6F);
        // The width is kept as it is. Snow mode sets height 2.5 and step height 1; off sets 1.95
        // and 0.5.
        resize(field_70130_N, snowMode ? 2.5F : 1.95F);
        field_70138_W = snowMode ? 1 : 0.5F;
        if (this.field_70170_p.field_72995_K) {
            Minecraft.func_71410_x().func_147118_V().func_147682_a(new AttachedSound(this, snowMode ? SoundRegister.SNOW_ON : SoundRegister.SNOW_OFF, SoundCategory.NEUTRAL));
        }
    }

    public static int getSnowModeTime() {
        return 50;
    }

    public boolean hasWings() {
        return field_70180_af.func_187225_a(WINGS);
    }

    public int getWingsProgress() {
        return wingsProgress;
    }

    public void setWings(boolean wings) {
        // There is no guard here: the flag is set, and on the client the same sound plays for both
        // on and off.
        field_70180_af.func_187227_b(WINGS, wings);
        if (this.field_70170_p.field_72995_K) {
            Minecraft.func_71410_x().func_147118_V().func_147682_a(new AttachedSound(this, SoundRegister.WINGS, SoundCategory.NEUTRAL));
        }
    }

    public static int getWingsTime() {
        return 20;
    }

    public boolean hasParachute() {
        return field_70180_af.func_187225_a(PARACHUTE);
    }

    public int getParachuteProgress() {
        return parachuteProgress;
    }

    public void setParachute(boolean parachute) {
        // This only sets the flag; fitting and removal go through func_184230_a and func_70097_a.
        field_70180_af.func_187227_b(PARACHUTE, parachute);
    }

    public static int getParachuteTime() {
        return 10;
    }

    /**
     * The body is empty, so the call has no effect for any distance or multiplier.
     */
    @Override
    public void func_180430_e(float distance, float damageMultiplier) {

    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // After the normal update, nearby missiles are deflected only when the mod with id cgm is
        // loaded, so GunMod, which uses that mod's classes, is reached only when those classes are
        // present.
        if (Loader.isModLoaded("cgm")) {
            GunMod.deflectMissiles(this);
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Only a source whose id is player is handled, and it always returns true; any other
        // source returns false with no effect. The cast assumes func_76346_g gives an EntityPlayer
        // for that id.
        if (source.func_76355_l().equals("player")) {
            EntityPlayer player = (EntityPlayer) source.func_76346_g();
            ItemStack stack = player.func_184586_b(EnumHand.MAIN_HAND);
            // A sneaking player with an empty main hand takes the parachute back into that hand;
            // any other player hit calls func_70106_y on the vehicle.
            if (hasParachute() && stack.func_190926_b() && player.func_70093_af()) {
                setParachute(false);
                player.func_184611_a(EnumHand.MAIN_HAND, ItemTaxi406Part.EnumPart.PARACHUTE.getStack());
            } else {
                this.func_70106_y();
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the size and rebuilds the box centred on x and z, rising from y. For example, width
     * 1.75 gives a half-width of 0.875, so the box spans x - 0.875 to x + 0.875.
     */
    private void resize(float newWidth, float newHeight) {
        this.field_70130_N = newWidth;
        this.field_70131_O = newHeight;
        double halfWidth = this.field_70130_N / 2.0D;
        this.func_174826_a(new AxisAlignedBB(this.field_70165_t - halfWidth, this.field_70163_u, this.field_70161_v - halfWidth, this.field_70165_t + halfWidth, this.field_70163_u + this.field_70131_O, this.field_70161_v + halfWidth));
    }

    @Override
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // A parachute is fitted only when none is fitted and the held stack is PEUGEOT_PART with
        // metadata equal to the PARACHUTE ordinal. The stack is emptied unless field_75098_d is
        // set; every other interaction goes to super.
        if (!hasParachute() && stack.func_77973_b() == ItemRegister.PEUGEOT_PART && stack.func_77960_j() == ItemTaxi406Part.EnumPart.PARACHUTE.ordinal()) {
            if (!player.field_71075_bZ.field_75098_d) {
                player.func_184611_a(hand, ItemStack.field_190927_a);
            }
            this.setParachute(true);
            return true;
        }
        return super.func_184230_a(player, hand);
    }

    @Override
    protected boolean func_184219_q(Entity passenger) {
        // A rider is accepted only if it is not already riding and fewer than five ride, which
        // keeps seat indices within the five rows of passengersOffsets.
        return !this.func_184196_w(passenger) && this.func_184188_bt().size() < 5;
    }

}
