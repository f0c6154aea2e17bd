/*
 * Starts three repeating tasks that share WorldCache as state. The first sets storms in each world
 * by the configured chance, at the trigger period. The second runs once a second and spawns 3 to 6
 * delayed droplets around each player whose world is storming and has an acid rain entry. The
 * third runs at the effect period: it ends acid rain whose expiry has passed and damages exposed
 * players in rain biomes. Each call schedules another set of all three tasks.
 */
package com.torvovan.acidrain.util.biome;

import api.torvovan.acidrain.builder.main.PotionPropertiesBuild;

import com.torvovan.acidrain.cache.WorldCache;
import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.util.CombatUtil;
import com.torvovan.acidrain.util.LocationUtil;
import com.torvovan.acidrain.util.PlayerUtil;
import com.torvovan.acidrain.util.PluginUtil;
import com.torvovan.acidrain.utility.MathUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RainScheduler {

    public static final void startRainTasks() {

        new BukkitRunnable() {
            @Override
            public void run() {

                for (World world : Bukkit.getWorlds()) {

                    if (MathUtil.chanceOf(ConfigManager.getInstance().getAcidRainChanceRain())) {
                        // Only the weather is changed; no WorldCache entry is added, so the
                        // droplet and damage tasks ignore this world until startRain is called for
                        // it.
                        world.setStorm(true);
                    }

                }

            }
        }.runTaskTimer(PluginUtil.getPlugin(), ConfigManager.getInstance().getAcidRainPeriodTriggerRain(), ConfigManager.getInstance().getAcidRainPeriodTriggerRain());

        new BukkitRunnable() {
            @Override
            public void run() {

                // Checked on every run, not once when the task is scheduled.
                if (!ConfigManager.getInstance().isAcidRainEnableParticle())
                    return;

                for (Player player : PlayerUtil.getOnlinePlayers()) {

                    if (player.getWorld().hasStorm()) {

                        if (BiomeRainControl.isRaining(player.getWorld())) {
                            Location loc = player.getLocation();

                            // Math.random is in [0,1), so 3 + [0,4) truncates to 3 through 6
                            // droplets.
                            int dropletCount = (int) (3 + Math.random() * 4);

                            for (int t = 0; t < dropletCount; t++) {
                                // Offsets fall within plus or minus 10 blocks horizontally,
                                // starting 10 blocks above the player.
                                double x = loc.getX() + ((Math.random() - 0.5) * 20);
                                double y = loc.getY() + 10;
                                double z = loc.getZ() + ((Math.random() - 0.5) * 20);

                                // A delay of 0 to 19 ticks spreads the droplets across the
                                // one-second period.
                                int delay = (int) (Math.random() * 20);

                                Location dropletLocation = LocationUtil.getLocation(loc.getWorld(), x, y, z);

                                RainDroplet.spawnDelayedDroplet(player, dropletLocation, delay);
                            }

                        }

                    }

                }

            }
        }.runTaskTimer(PluginUtil.getPlugin(), 1L, 20L);

        new BukkitRunnable() {
            @Override
            public void run() {

                long now = System.currentTimeMillis();
                // Copies the keys because stopRain removes entries during the loop, which the live
                // key set could not survive.
                Collection<World> worlds = new ArrayList<>(WorldCache.getWorlds().keySet());

                for (World world : worlds) {
                    // Worlds without a storm are skipped before the expiry check, so an expired
                    // entry stays until the storm returns.
                    if (!world.hasStorm()) {
                        continue;
                    }

                    long expired = WorldCache.getWorlds().get(world).getExpiredTime();

                    if (now > expired) {
                        BiomeRainControl.stopRain(world);
                    } else {
                        for (Player player : world.getPlayers()) {
                            Location loc = player.getLocation();

                            // Counts as exposed when the highest block in the column is at most
                            // one above the player's block: feet at 64 with highest 65 is exposed,
                            // with highest 70 sheltered.
                            if (world.getHighestBlockYAt(loc) <= loc.getBlockY() + 1) {
                                Biome biome = world.getBiome(loc.getBlockX(), loc.getBlockZ());

                                if (BiomeRegistry.isRainBiome(biome)) {
                                    double damage = BiomeRegistry.getBiomeDamage(biome);
                                    List<PotionPropertiesBuild> potions = BiomeRegistry.getBiomePotions(biome);

                                    // Damage and potions are applied again on every effect period
                                    // while the player stays exposed.
                                    player.damage(damage);

                                    for (PotionPropertiesBuild potionProperties : potions) {
                                        CombatUtil.applyPotion(player, potionProperties.getPotionEffectType(), potionProperties.getGrade(), potionProperties.getDuration());
                                    }

                                }

                            }

                        }

                    }

                }

            }
        }.runTaskTimer(PluginUtil.getPlugin(), 0L, ConfigManager.getInstance().getAcidRainPeriodRainEffect());

    }

}
