/*
 * Facade for acid rain at world level: it checks whether a world is ruined, starts rain for a
 * duration and removes it. Each call goes to the WorldRainManager fetched from GameManager at call
 * time.
 */
package api.torvovan.acidrain.manager.game;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.game.GameManager;
import com.torvovan.acidrain.manager.game.WorldRainManager;

import org.bukkit.World;

public class WorldRainManagerAPI extends ManagerBase {
	
	protected WorldRainManagerAPI(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	// Get Manager Utilities
	public final boolean isWorldRuined(World world) {
		return this.getWorldRainManager().isWorldRuined(world);
	}
	
	/**
	 * The duration is passed on unchanged, in milliseconds.
	 */
	public final void setAcidRain(World world, long duration) {
		this.getWorldRainManager().setAcidRain(world, duration);
	}
	
	/**
	 * Same as the two-argument form, with changeWeather passed through; its effect is decided by
	 * WorldRainManager.
	 */
	public final void setAcidRain(World world, long duration, boolean changeWeather) {
		this.getWorldRainManager().setAcidRain(world, duration, changeWeather);
	}
	
	public final void removeAcidRain(World world) {
		this.getWorldRainManager().removeAcidRain(world);
	}
	
	// Get Plugin Utilities
	private final WorldRainManager getWorldRainManager() {
		
		final GameManager gameManager = plugin.getGameManager();
		return gameManager.getWorldRainManager();
	}
}
