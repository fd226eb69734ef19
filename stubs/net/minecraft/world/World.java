// Stand-in for the game's world of one side: its entities, their tick and the search by box.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;

public class World {

	public final boolean field_72995_K;
	public final List<Entity> entities = new ArrayList<>();

	public World(boolean remote) {
		field_72995_K = remote;
	}

	public void spawnEntity(Entity entity) {
		entities.add(entity);
	}

	/**
	 * Updates each entity, then places each rider, then drops the dead.
	 */
	public void tick() {
		for(Entity entity : new ArrayList<>(entities)) {
			if(!entity.field_70128_L) entity.func_70071_h_();
		}
		for(Entity entity : entities) {
			for(Entity passenger : entity.func_184188_bt()) entity.func_184232_k(passenger);
		}
		entities.removeIf(entity -> entity.field_70128_L);
	}

	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for(Entity entity : entities) {
			if(type.isInstance(entity) && entity.getEntityBoundingBox().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
		}
		return found;
	}
}
