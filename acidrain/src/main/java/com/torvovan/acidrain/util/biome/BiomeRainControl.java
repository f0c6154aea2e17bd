/*
 * Tracks acid rain per world in WorldCache, where a world counts as raining exactly while it maps
 * to a RainExpiry. startRain stores an expiry timestamp, tells every player in that world, and can
 * also start a storm; stopRain removes the entry and tells players but leaves the weather alone.
 * The scheduler's effect task calls stopRain once the stored time has passed.
 */
package com.torvovan.acidrain.util.biome;

import com.torvovan.acidrain.cache.WorldCache;
import com.torvovan.acidrain.data.RainExpiry;
import com.torvovan.acidrain.utility.LanguageUtil;
import com.torvovan.acidrain.utility.MathUtil;
import com.torvovan.acidrain.utility.SenderUtil;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class BiomeRainControl {

    public static final boolean isRaining(World world) {
        return WorldCache.getWorlds().containsKey(world);
    }

    public static final void startRain(World world, long duration) {
        startRain(world, duration, true);
    }

    public static final void startRain(World world, long duration, boolean changeWeather) {

        // Duration is in milliseconds, so 60000 expires one minute from now.
        long expired = System.currentTimeMillis() + duration;
        RainExpiry expiry = new RainExpiry(expired);

        String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Biome_Rain_Start_Broadcast");

        // Put replaces any existing entry, so starting rain again resets the expiry instead of
        // stacking.
        WorldCache.getWorlds().put(world, expiry);

        for (Player player : world.getPlayers()) {
            SenderUtil.sendMessage(player, message);
        }

        if (changeWeather) {
            world.setStorm(true);
            world.setWeatherDuration(MathUtil.convertToTicks(duration));
        }

    }

    public static final void stopRain(World world) {

        // Returning early means stopping a world with no entry sends no broadcast.
        if (!isRaining(world)) {
            return;
        }

        String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Biome_Rain_Stop_Broadcast");

        WorldCache.getWorlds().remove(world);

        for (Player player : world.getPlayers()) {
            SenderUtil.sendMessage(player, message);
        }

    }

}
