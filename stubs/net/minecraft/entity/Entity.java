// Stand-in for the game's entity: position, motion, size and box, riders, synced data and NBT.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * The base tick moves nothing; NBT writing and reading call only the subclass hooks, not position
 * or motion; mounting fails while already riding, where the game first dismounts; sneaking is a
 * plain field rather than synced data.
 */
public class Entity {

	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public float field_70138_W;
	public boolean field_70128_L, sneaking;
	protected final EntityDataManager field_70180_af = new EntityDataManager();
	private AxisAlignedBB boundingBox;
	private Entity ridingEntity;
	private final List<Entity> passengers = new ArrayList<>();

	public Entity(World worldIn) {
		field_70170_p = worldIn;
		func_70107_b(0, 0, 0);
		func_70088_a();
	}

	protected void func_70088_a() {
	}

	public void func_70071_h_() {
	}

	/**
	 * Moves the entity and its box, centred on x and z and rising from y.
	 */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double half = field_70130_N / 2.0D;
		boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half);
	}

	protected void func_70105_a(float width, float height) {
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public AxisAlignedBB getEntityBoundingBox() {
		return boundingBox;
	}

	public void func_174826_a(AxisAlignedBB box) {
		boundingBox = box;
	}

	public Entity func_184187_bx() {
		return ridingEntity;
	}

	public List<Entity> func_184188_bt() {
		return passengers;
	}

	public boolean func_184196_w(Entity entity) {
		return passengers.contains(entity);
	}

	public Entity func_184179_bs() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	protected boolean func_184219_q(Entity passenger) {
		return passengers.isEmpty();
	}

	/**
	 * Gets on the entity if it takes this one as a passenger.
	 */
	public boolean func_184220_m(Entity entity) {
		if(ridingEntity != null || !entity.func_184219_q(this)) return false;
		ridingEntity = entity;
		entity.passengers.add(this);
		return true;
	}

	public void func_184232_k(Entity passenger) {
		if(func_184196_w(passenger)) passenger.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + passenger.func_70033_W(), field_70161_v);
	}

	public double func_70042_X() {
		return field_70131_O * 0.75D;
	}

	public double func_70033_W() {
		return 0;
	}

	public World func_130014_f_() {
		return field_70170_p;
	}

	public boolean func_70093_af() {
		return sneaking;
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public void func_180430_e(float distance, float damageMultiplier) {
	}

	protected void func_70037_a(NBTTagCompound compound) {
	}

	protected void func_70014_b(NBTTagCompound compound) {
	}

	public void writeToNBT(NBTTagCompound compound) {
		func_70014_b(compound);
	}

	public void readFromNBT(NBTTagCompound compound) {
		func_70037_a(compound);
	}
}
