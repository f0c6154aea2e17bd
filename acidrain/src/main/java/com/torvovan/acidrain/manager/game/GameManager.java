/*
 * Builds the three game managers once from the same plugin and hands each out through a getter.
 */
package com.torvovan.acidrain.manager.game;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;

/**
 * Groups the game managers: acid drops, per-biome settings and acid rain per world.
 */
public class GameManager extends ManagerBase {
	
	private final AcidDropManager acidDropManager;
	private final BiomeRainManager biomeRainManager;
	private final WorldRainManager worldRainManager;
	
	public GameManager(AcidRainPlugin plugin) {
		super(plugin);
		
		// These managers reach each other through plugin.getGameManager(), which stays null until
		// this constructor returns and onEnable stores the result.
		this.acidDropManager = new AcidDropManager(plugin);
		this.biomeRainManager = new BiomeRainManager(plugin);
		this.worldRainManager = new WorldRainManager(plugin);
	}
	
	public final AcidDropManager getAcidDropManager() {
		return acidDropManager;
	}
	
	public final BiomeRainManager getBiomeRainManager() {
		return biomeRainManager;
	}
	
	public final WorldRainManager getWorldRainManager() {
		return worldRainManager;
	}
}
