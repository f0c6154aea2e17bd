/*
 * Runs two separate repeating timers, one driving RainRunnable at a configured period and one
 * driving AcidDropRunnable every 20 ticks, both started on construction. Each restart method
 * cancels only its own task before scheduling a replacement, so one can be rescheduled without
 * disturbing the other.
 */
package com.torvovan.acidrain.task;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.task2.AcidDropRunnable;
import com.torvovan.acidrain.task2.RainRunnable;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class RainTaskManager extends ManagerBase {

	private BukkitTask rainTask;
	private BukkitTask taskAcidDrop;
	
	protected RainTaskManager(AcidRainPlugin plugin) {
		super(plugin);

		this.restartRainTask();
		this.restartAcidDropTask();
	}
	
	public final void restartRainTask() {

		if (rainTask != null) {
			rainTask.cancel();
		}
		this.rainTask = scheduleRainTask();
	}

	public final void restartAcidDropTask() {

		if (taskAcidDrop != null) {
			taskAcidDrop.cancel();
		}
		this.taskAcidDrop = scheduleAcidDropTask();
	}

	private final BukkitTask scheduleRainTask() {

		ConfigManager mainConfig = ConfigManager.getInstance();
		BukkitScheduler scheduler = Bukkit.getScheduler();

		Runnable runnable = new RainRunnable(plugin);
		// The period is read when scheduling, so restartRainTask is what picks up a changed
		// configuration value.
		int period = mainConfig.getAcidRainPeriodTriggerRain();

		// The first run is delayed by one full period
		return scheduler.runTaskTimer(plugin, runnable, period, period);
	}
	private final BukkitTask scheduleAcidDropTask() {

		BukkitScheduler scheduler = Bukkit.getScheduler();

		Runnable runnable = new AcidDropRunnable(plugin);
		// One-tick delay, then every 20 ticks, about once a second at the normal 20 ticks per
		// second.
		int delay = 1;
		int period = 20;

		return scheduler.runTaskTimer(plugin, runnable, delay, period);
	}
}
