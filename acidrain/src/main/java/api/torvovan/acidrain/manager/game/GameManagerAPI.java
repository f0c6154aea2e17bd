/*
 * Groups the three public facades, for acid drops, biome rain settings and world rain. Each is
 * created once in the constructor with the same plugin and handed out through its getter.
 */
package api.torvovan.acidrain.manager.game;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;

public class GameManagerAPI extends ManagerBase {
	
	private final AcidDropManagerAPI acidDropManagerAPI;
	private final BiomeRainManagerAPI biomeRainManagerAPI;
	private final WorldRainManagerAPI worldRainManagerAPI;
	
	public GameManagerAPI(AcidRainPlugin plugin) {
		
		super(plugin);
		
		// The facades' constructors are protected, so they are built here, inside their own
		// package.
		this.acidDropManagerAPI = new AcidDropManagerAPI(plugin);
		this.biomeRainManagerAPI = new BiomeRainManagerAPI(plugin);
		this.worldRainManagerAPI = new WorldRainManagerAPI(plugin);
	}

	public final AcidDropManagerAPI getAcidDropManagerAPI() {
		return acidDropManagerAPI;
	}

	public final BiomeRainManagerAPI getBiomeRainManagerAPI() {
		return biomeRainManagerAPI;
	}
	
	public final WorldRainManagerAPI getWorldRainManagerAPI() {
		return worldRainManagerAPI;
	}
}
