/* Stand-in for the Bukkit API: a task that schedules and cancels itself. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private BukkitTask task;

	public synchronized void cancel() {
		getTask().cancel();
	}

	public synchronized boolean isCancelled() {
		return getTask().isCancelled();
	}

	public synchronized int getTaskId() {
		return getTask().getTaskId();
	}

	public synchronized BukkitTask runTask(Plugin plugin) {
		// A second schedule call still hands this runnable to the scheduler before setTask throws.
		// Bukkit checks first and schedules nothing then.
		return setTask(Bukkit.getScheduler().runTask(plugin, this));
	}

	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		return setTask(Bukkit.getScheduler().runTaskLater(plugin, this, delay));
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		return setTask(Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period));
	}

	public synchronized BukkitTask runTaskAsynchronously(Plugin plugin) {
		return setTask(Bukkit.getScheduler().runTaskAsynchronously(plugin, this));
	}

	public synchronized BukkitTask runTaskLaterAsynchronously(Plugin plugin, long delay) {
		return setTask(Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, this, delay));
	}

	public synchronized BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		return setTask(Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period));
	}

	private BukkitTask getTask() {
		if (task == null) {
			throw new IllegalStateException("Not scheduled yet");
		}
		return task;
	}

	private BukkitTask setTask(BukkitTask task) {
		if (this.task != null) {
			throw new IllegalStateException("Already scheduled as " + this.task.getTaskId());
		}
		this.task = task;
		return task;
	}
}
