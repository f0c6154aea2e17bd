/*
 * Animates a falling droplet that only one player sees. A repeating task moves the location down
 * half a block each tick and draws a particle, until it reaches a block whose material
 * VersionBridge allows; there it shows a splash, plays a sound and stops. It also stops early if
 * the player goes offline, changes world or is more than 50 blocks away.
 */
package com.torvovan.acidrain.util.biome;

import com.torvovan.acidrain.nms.VersionBridge;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.enums.SoundEffect;
import com.torvovan.acidrain.util.PluginUtil;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RainDroplet {

    public static final void spawnDroplet(final Player player, final Location loc) {
        spawnDelayedDroplet(player, loc, 0);
    }

    public static final void spawnDelayedDroplet(final Player player, final Location loc, int delay) {

        // The task moves loc in place each tick, so the caller's Location object changes while it
        // runs.
        new BukkitRunnable() {
            @Override
            public void run() {

                if (!player.isOnline()) {
                    cancel();
                } else if (!loc.getWorld().equals(player.getWorld())) {
                    cancel();
                } else if (loc.distance(player.getLocation()) > 50.0D) {
                    cancel();
                } else if (VersionBridge.isMaterialAllowed(loc.getBlock().getType())){
                    // Lifts the splash half a block from the block it landed in.
                    loc.add(0, 0.5, 0);

                    VersionBridge.sendParticle(player, ParticleType.SLIME, loc, 25, 0.25, 0.25, 0.25, 0.1F);
                    VersionBridge.playSound(player, loc, SoundEffect.BLOCK_WATERLILY_PLACE, 3, 5);

                    cancel();
                } else {
                    VersionBridge.sendParticle(player, ParticleType.VILLAGER_HAPPY, loc, 1, 0, 0, 0, 0);

                    // Half a block per tick at a one-tick period: a droplet 10 blocks up falls
                    // that far in 20 ticks, about one second.
                    loc.subtract(0,0.5,0);
                }

            }
        }.runTaskTimer(PluginUtil.getPlugin(), delay, 1L);

    }

}
