/* Stand-in for the Bukkit API: a world is about to be unloaded. */
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WorldUnloadEvent extends Event implements Cancellable {

	private final World world;
	private boolean cancelled;

	public WorldUnloadEvent(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
