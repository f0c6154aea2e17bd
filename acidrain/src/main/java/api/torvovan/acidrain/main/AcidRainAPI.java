/*
 * Entry point that gives other plugins one shared GameManagerAPI. It is built from the running
 * AcidRainPlugin the first time getInstance is called.
 */
package api.torvovan.acidrain.main;

import api.torvovan.acidrain.manager.game.GameManagerAPI;

import com.torvovan.acidrain.main.AcidRainPlugin;

import org.bukkit.plugin.java.JavaPlugin;

public class AcidRainAPI {
	
	private final GameManagerAPI gameManagerAPI;
	
	private AcidRainAPI(AcidRainPlugin plugin) {
		this.gameManagerAPI = new GameManagerAPI(plugin);
	}
	
	/**
	 * The JVM runs this holder's static block once, on first access from getInstance, so the
	 * instance is created lazily and only once.
	 */
	private static class AcidRainAPIHelper {
		
		private static final AcidRainAPI instance;
		
		static {
			
			final JavaPlugin plugin = JavaPlugin.getProvidingPlugin(AcidRainPlugin.class);
			instance = new AcidRainAPI((AcidRainPlugin) plugin);
		}
	}
	
	public static final AcidRainAPI getInstance() {
		return AcidRainAPIHelper.instance;
	}
	
	public final GameManagerAPI getGameManagerAPI() {
		return gameManagerAPI;
	}
}
