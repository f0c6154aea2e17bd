/*
 * Stand-in for the Minecraft server: the scheduler. Tasks run on the server's ticks (delay 0 or 1
 * means the next tick, a period below 1 counts as 1); asynchronous tasks start at their tick on
 * daemon threads, so they never hold the tick up.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInScheduler implements BukkitScheduler {

	private final List<Task> tasks = new ArrayList<Task>();
	private final ExecutorService asyncPool = Executors.newCachedThreadPool(new ThreadFactory() {
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "StandIn async task");
			thread.setDaemon(true);
			return thread;
		}
	});
	private int nextId = 1;
	private long currentTick;

	private final class Task implements BukkitTask, Runnable {
		final int id;
		final Plugin owner;
		final Runnable runnable;
		final boolean sync;
		final long period;
		long nextRun;
		volatile boolean cancelled;
		volatile boolean running;

		Task(int id, Plugin owner, Runnable runnable, boolean sync, long nextRun, long period) {
			this.id = id;
			this.owner = owner;
			this.runnable = runnable;
			this.sync = sync;
			this.nextRun = nextRun;
			this.period = period;
		}

		public int getTaskId() {
			return id;
		}

		public boolean isCancelled() {
			return cancelled;
		}

		public void cancel() {
			cancelled = true;
		}

		public void run() {
			running = true;
			try {
				runnable.run();
			} catch (Throwable e) {
				System.err.println("Task #" + id + " for " + owner.getName() + " generated an exception:");
				e.printStackTrace();
			} finally {
				running = false;
			}
		}
	}

	private synchronized Task schedule(Plugin plugin, Runnable runnable, boolean sync, long delay, long period) {
		// A null or disabled plug-in gives IllegalStateException here; Bukkit throws
		// IllegalArgumentException for null and IllegalPluginAccessException for disabled.
		if (plugin == null || !plugin.isEnabled()) {
			throw new IllegalStateException("Plugin attempted to register task while disabled");
		}
		Task task = new Task(nextId++, plugin, runnable, sync, currentTick + Math.max(1, delay), period < 0 ? 0 : Math.max(1, period));
		tasks.add(task);
		return task;
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return schedule(plugin, task, true, 0, -1);
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, true, delay, -1);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, true, delay, period);
	}

	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		return schedule(plugin, task, false, 0, -1);
	}

	public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, false, delay, -1);
	}

	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, false, delay, period);
	}

	public synchronized void cancelTasks(Plugin plugin) {
		for (Task task : tasks) {
			if (task.owner == plugin) {
				task.cancel();
			}
		}
	}

	/** Runs the tasks due at this tick, in the order they were scheduled. */
	void tick(long tick) {
		List<Task> due = new ArrayList<Task>();
		synchronized (this) {
			currentTick = tick;
			for (int i = 0; i < tasks.size(); i++) {
				Task task = tasks.get(i);
				if (task.cancelled) {
					tasks.remove(i--);
				} else if (task.nextRun <= tick) {
					due.add(task);
					if (task.period > 0) {
						task.nextRun = tick + task.period;
					} else {
						tasks.remove(i--);
					}
				}
			}
		}
		for (Task task : due) {
			if (task.cancelled) {
				continue;
			}
			if (task.sync) {
				task.run();
			} else if (!task.running) {
				asyncPool.execute(task);
			}
		}
	}

	void shutdown() {
		synchronized (this) {
			for (Task task : tasks) {
				task.cancel();
			}
			tasks.clear();
		}
		asyncPool.shutdownNow();
	}
}
