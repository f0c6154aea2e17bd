/*
 * Read-only view of per-biome acid rain settings. Each method fetches the current BiomeRainManager
 * from the plugin's GameManager and forwards the call with its argument unchanged. Because the
 * manager is looked up on every call rather than kept in a field, callers always reach whichever
 * instance GameManager holds at that moment.
 */
package api.torvovan.acidrain.manager.game;

import api.torvovan.acidrain.builder.main.BiomeRainPropertiesBuild;
import api.torvovan.acidrain.builder.main.PotionPropertiesBuild;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.game.BiomeRainManager;
import com.torvovan.acidrain.manager.game.GameManager;
import com.torvovan.acidrain.enums.ParticleType;

import java.util.Collection;
import java.util.List;

import org.bukkit.block.Biome;

public class BiomeRainManagerAPI extends ManagerBase {
	
	protected BiomeRainManagerAPI(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	// Get Manager Utilities
	public final Collection<Biome> getBiomes() {
		return this.getBiomeRainManager().getBiomes();
	}
	
	/**
	 * The result is null for a biome without configured properties; hasBiomeRainProperties tells
	 * that case apart.
	 */
	public final BiomeRainPropertiesBuild getBiomeRainProperties(Biome biome) {
		return this.getBiomeRainManager().getBiomeRainProperties(biome);
	}
	
	public final boolean hasBiomeRainProperties(Biome biome) {
		return this.getBiomeRainManager().hasBiomeRainProperties(biome);
	}
	
	/**
	 * These per-biome getters return the same values that a new AcidDrop copies for the biome
	 * under its location. The result for a biome without properties is decided by
	 * BiomeRainManager, so hasBiomeRainProperties can be checked first.
	 */
	public final double getDamage(Biome biome) {
		return this.getBiomeRainManager().getDamage(biome);
	}

	public final double getRadius(Biome biome) {
		return this.getBiomeRainManager().getRadius(biome);
	}

	public final ParticleType getDropletParticle(Biome biome) {
		return this.getBiomeRainManager().getDropletParticle(biome);
	}

	public final ParticleType getSplashParticle(Biome biome) {
		return this.getBiomeRainManager().getSplashParticle(biome);
	}

	/**
	 * AcidDrop stores the result of the same manager call as its potions, so this is the list a
	 * drop in that biome carries.
	 */
	public final List<PotionPropertiesBuild> getPotions(Biome biome) {
		return this.getBiomeRainManager().getPotions(biome);
	}
	
	// Get Plugin Utilities
	private final BiomeRainManager getBiomeRainManager() {
		
		final GameManager gameManager = plugin.getGameManager();
		return gameManager.getBiomeRainManager();
	}
	
}
