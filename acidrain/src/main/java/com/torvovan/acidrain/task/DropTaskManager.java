/*
 * Keeps one repeating timer that runs a DropRunnable, scheduled on construction and replaceable
 * through restartDropTask, with its tick period read from configuration at each scheduling.
 */
package com.torvovan.acidrain.task;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.task2.DropRunnable;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class DropTaskManager extends ManagerBase {

	private BukkitTask dropTask;
	
	protected DropTaskManager(AcidRainPlugin plugin) {
		super(plugin);

		this.restartDropTask();
	}

	/**
	 * Cancelling before rescheduling keeps just one drop task alive, so calling this after a
	 * config change applies the new period.
	 */
	public final void restartDropTask() {

		if (dropTask != null) {
			dropTask.cancel();
		}
		this.dropTask = scheduleDropTask();
	}

	private final BukkitTask scheduleDropTask() {
		
		ConfigManager mainConfig = ConfigManager.getInstance();
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();

		Runnable runnable = new DropRunnable(plugin);
		// Zero delay starts the first run on the next tick.
		int delay = 0;
		int period = mainConfig.getAcidRainPeriodRainEffect();
		
		return scheduler.runTaskTimer(plugin, runnable, delay, period);
	}
}
