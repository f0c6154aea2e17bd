package com.torvovan.acidrain.manager.game;

import api.torvovan.acidrain.builder.main.AcidDrop;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.main.AcidRainPlugin;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Holds the falling acid drops; each drop removes itself when it lands.
 */
public class AcidDropManager extends ManagerBase {
	
	/**
	 * Returned directly by getAcidDrops, so callers share this list.
	 */
	private final Collection<AcidDrop> acidDrops = new ArrayList<AcidDrop>();
	
	protected AcidDropManager(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	public final Collection<AcidDrop> getAcidDrops() {
		return acidDrops;
	}
	
	public final void addNewAcidDrop(Location location, int delay) {
		// Delegates without bypass, so the world checks apply.
		this.addNewAcidDrop(location, delay, false);
	}
	
	/**
	 * Without bypass a drop is added only in a world that is not blocked and has acid rain.
	 */
	public final void addNewAcidDrop(Location location, int delay, boolean bypass) {
		
		final World world = location.getWorld();
		
		// The blocked-world check comes first, and the rain lookup runs only for a world that
		// passes it.
		if (bypass || (!ConfigManager.getInstance().getBlockedWorlds().contains(world) && plugin.getGameManager().getWorldRainManager().isWorldRuined(world))) {
			acidDrops.add(new AcidDrop(location, delay));
		}
	}
	
	/**
	 * Stops every drop; a copy is walked because each drop removes itself from the collection.
	 */
	public final void clearAcidDrop() {
		for (AcidDrop acidDrop : new ArrayList<AcidDrop>(acidDrops)) {
			acidDrop.stopTaskAcidDrop();
		}
	}
}
