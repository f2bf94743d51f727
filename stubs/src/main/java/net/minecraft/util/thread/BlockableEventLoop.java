// Stand-in for Minecraft 1.21.1's BlockableEventLoop: queued work runs on the next tick.
package net.minecraft.util.thread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BlockableEventLoop {
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runAllTasks() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
	}
}
