// Stand-in for the game's server world: tasks handed to it run on the server's next tick, before its entities.
package net.minecraft.world;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WorldServer extends World {

	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public WorldServer() {
		super(false);
	}

	public void func_152344_a(Runnable task) {
		tasks.add(task);
	}

	@Override
	public void tick() {
		for(Runnable task; (task = tasks.poll()) != null;) task.run();
		super.tick();
	}
}
