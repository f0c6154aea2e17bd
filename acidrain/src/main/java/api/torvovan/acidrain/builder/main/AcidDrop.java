/*
 * Represents one acid raindrop at a location. The constructor schedules an AcidDropTask that
 * repeats every tick and hands it this drop. It then records the biome at the location, that
 * biome's damage, radius, particles and potions from BiomeRainManager, and the players within the
 * configured effect range, all read through the getters. The fields are set once in the
 * constructor. stopTaskAcidDrop cancels the task and takes the drop out of AcidDropManager's
 * collection.
 */
package api.torvovan.acidrain.builder.main;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.game.AcidDropManager;
import com.torvovan.acidrain.manager.game.BiomeRainManager;
import com.torvovan.acidrain.task2.AcidDropTask;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.util.PlayerUtil;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class AcidDrop {
	
	/**
	 * Ticks to wait before the task first runs; the one-argument constructor passes 0.
	 */
	private final int delay;
	/**
	 * Handle kept so stopTaskAcidDrop can cancel the repeating task.
	 */
	private final BukkitTask taskAcidDrop;
	private final Location location;
	private final World world;
	/**
	 * Looked up once from the location's block X and Z, and used as the key for every per-biome
	 * value below.
	 */
	private final Biome biome;
	private final double damage, radius;
	private final ParticleType dropletParticle, splashParticle;
	private final Collection<PotionPropertiesBuild> potions;
	/**
	 * Players near the location at the moment the drop is created; this field is not refreshed
	 * afterwards.
	 */
	private final Collection<Player> players;
	
	public AcidDrop(Location location) {
		this(location, 0);
	}
	
	public AcidDrop(Location location, int delay) {
		
		final AcidRainPlugin plugin = (AcidRainPlugin) JavaPlugin.getProvidingPlugin(AcidRainPlugin.class);
		final BiomeRainManager biomeRainManager = plugin.getGameManager().getBiomeRainManager();
		final ConfigManager mainConfig = ConfigManager.getInstance();
		
		this.delay = delay;
		
		// The field is still null at this point, so getTaskAcidDrop schedules a new task instead
		// of returning an old one.
		this.taskAcidDrop = this.getTaskAcidDrop();
		
		this.location = location;
		this.world = location.getWorld();
		this.biome = world.getBiome(this.getLocation().getBlockX(), this.getLocation().getBlockZ());
		
		// Each value comes from BiomeRainManager for this drop's biome, so two drops in different
		// biomes can differ in damage, radius, particles and potions.
		this.damage = biomeRainManager.getDamage(biome);
		this.radius = biomeRainManager.getRadius(biome);
		this.dropletParticle = biomeRainManager.getDropletParticle(biome);
		this.splashParticle = biomeRainManager.getSplashParticle(biome);
		this.potions = biomeRainManager.getPotions(biome);
		
		// The search radius is the effect range from the main config, measured from the drop's
		// location.
		this.players = PlayerUtil.getNearbyPlayers(this.getLocation(), mainConfig.getEffectRange());
	}
	
	public final Location getLocation() {
		return location;
	}

	public final World getWorld() {
		return world;
	}

	public final Biome getBiome() {
		return biome;
	}
	
	public final double getDamage() {
		return damage;
	}

	public final double getRadius() {
		return radius;
	}

	public final ParticleType getDropletParticle() {
		return dropletParticle;
	}

	public final ParticleType getSplashParticle() {
		return splashParticle;
	}
	
	public final Collection<PotionPropertiesBuild> getPotions() {
		return potions;
	}

	public final Collection<Player> getNearbyPlayers() {
		return players;
	}
	
	// Schedules the drop's task to run every tick after the delay
	private final BukkitTask getTaskAcidDrop() {
		
		// Only the constructor calls this, while the final field is still unassigned, so each drop
		// schedules exactly one task.
		if (taskAcidDrop == null) {
			
			final AcidRainPlugin plugin = JavaPlugin.getPlugin(AcidRainPlugin.class);
			final BukkitScheduler scheduler = Bukkit.getScheduler();
			
			// A period of 1 makes the task run every server tick, starting after delay ticks.
			return scheduler.runTaskTimer(plugin, new AcidDropTask(plugin, this), delay, 1);
		} else {
			
			return taskAcidDrop;
		}
	}
	
	/**
	 * Cancels the task first so it gets no further ticks, then removes this drop from the
	 * collection AcidDropManager returns.
	 */
	public final void stopTaskAcidDrop() {
		
		final AcidRainPlugin plugin = JavaPlugin.getPlugin(AcidRainPlugin.class);
		final AcidDropManager acidDropManager = plugin.getGameManager().getAcidDropManager();
		
		taskAcidDrop.cancel();
		acidDropManager.getAcidDrops().remove(this);
	}
}
