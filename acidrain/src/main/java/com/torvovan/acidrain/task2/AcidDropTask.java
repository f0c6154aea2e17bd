/*
 * Advances one falling acid drop by one step. While the drop's block is not solid, it shows the
 * droplet particle to nearby players and moves the location down half a block. Once the location
 * is inside a solid block, it shows a splash and plays a sound, damages and applies potions to
 * non-player living entities within the radius, and stops its own task. All values come from the
 * AcidDrop object.
 */
package com.torvovan.acidrain.task2;

import api.torvovan.acidrain.builder.main.AcidDrop;
import api.torvovan.acidrain.builder.main.PotionPropertiesBuild;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.base.TaskBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.nms.VersionBridge;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.enums.SoundEffect;
import com.torvovan.acidrain.util.CombatUtil;
import com.torvovan.acidrain.utility.SenderUtil;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class AcidDropTask extends TaskBase implements Runnable {
	
	private final AcidDrop acidDrop;
	
	public AcidDropTask(AcidRainPlugin plugin, AcidDrop acidDrop) {
		super(plugin);
		this.acidDrop = acidDrop;
	}

	public void run() {
		
		final Location location = acidDrop.getLocation();

		final World world = acidDrop.getWorld();
		final ParticleType dropletParticle = acidDrop.getDropletParticle();
		final ParticleType splashParticle = acidDrop.getSplashParticle();
		final double damage = acidDrop.getDamage();
		final double radius = acidDrop.getRadius();
		final Collection<PotionPropertiesBuild> potions = acidDrop.getPotions();
		final Collection<Player> nearbyPlayers = acidDrop.getNearbyPlayers();
		
		final ConfigManager mainConfig = ConfigManager.getInstance();
		
		// The block at the current position decides whether the drop keeps falling or lands this
		// run.
		final Block block = location.getBlock();
		final Material material = block.getType();
		final boolean isAcidRainEnableParticle = mainConfig.isAcidRainEnableParticle();
		
		// The drop keeps falling until it reaches a solid block
		if (!material.isSolid()) {
			
			if (isAcidRainEnableParticle) {
				for (Player player : nearbyPlayers) {
					
					// Players who have gone offline or changed worlds since the drop was created
					// are skipped.
					if (player.isOnline() && player.getWorld().equals(world)) {
						VersionBridge.sendParticle(player, dropletParticle, location, 1, 0, 0, 0, 0);
					}
				}
			}
			
			// The drop moves half a block per run; for example, a drop starting 10 blocks above a
			// floor takes about 20 runs to land.
			location.subtract(0, 0.5, 0);

		} else {
			
			final boolean isAcidRainEnableEntityDamage = mainConfig.isAcidRainEnableEntityDamage();
			
			if (isAcidRainEnableParticle) {
				
				// The particle count grows with the cube of the radius: radius 1 gives 10 + 6 =
				// 16, and radius 2 gives 10 + 50 = 60.
				final int count = 10 + (int) (2 * Math.PI * radius * radius * radius);
				
				for (Player player : nearbyPlayers) {
					
					if (player.isOnline() && player.getWorld().equals(world)) {
						// An offset of half the radius on each axis spreads the splash over
						// roughly the damage area.
						VersionBridge.sendParticle(player, splashParticle, location, count, radius/2, radius/2, radius/2, 0.05F);
						VersionBridge.playSound(player, location, SoundEffect.BLOCK_WATERLILY_PLACE, 3, 5);
					}
				}
			}
			
			if (isAcidRainEnableEntityDamage) {
				
				for (LivingEntity unit : CombatUtil.getNearbyUnits(location, radius)) {
			
					// Only non-player entities take splash damage and potions here.
					if (!SenderUtil.isPlayer(unit)) {
						
						unit.damage(damage);
						
						for (PotionPropertiesBuild potionProperties : potions) {
							CombatUtil.applyPotion(unit, potionProperties.getPotionEffectType(), potionProperties.getGrade(), potionProperties.getDuration());
						}
					}
				}
			}
			
			// Stopping the task after the splash means each drop lands and deals damage only once.
			acidDrop.stopTaskAcidDrop();
		}
	}

}
