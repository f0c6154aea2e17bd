/*
 * Creates and holds the drop and rain task managers, so constructing it starts all their timers,
 * and the getters give access to their restart methods.
 */
package com.torvovan.acidrain.task;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;

public class TaskManager extends ManagerBase {

	private final DropTaskManager dropTaskManager;
	private final RainTaskManager rainTaskManager;
	
	public TaskManager(AcidRainPlugin plugin) {
		super(plugin);

		this.dropTaskManager = new DropTaskManager(plugin);
		this.rainTaskManager = new RainTaskManager(plugin);
	}
	
	public final DropTaskManager getDropTaskManager() {
		return dropTaskManager;
	}
	
	public final RainTaskManager getRainTaskManager() {
		return rainTaskManager;
	}
}
