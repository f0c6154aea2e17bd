/*
 * Read-only lookups of per-biome rain settings held by the plugin's BiomeRainManager, which is
 * fetched from the running plugin instance on every call. A biome is a rain biome only when it has
 * an entry. The damage and potion lookups fall back to 0 and an empty list otherwise, so callers
 * need no null checks.
 */
package com.torvovan.acidrain.util.biome;

import api.torvovan.acidrain.builder.main.BiomeRainPropertiesBuild;
import api.torvovan.acidrain.builder.main.PotionPropertiesBuild;

import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.game.BiomeRainManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.plugin.java.JavaPlugin;

public class BiomeRegistry {

    // BIOME

    public static final Collection<Biome> getBiomes() {
        return getBiomeRainManager().getBiomes();
    }

    /**
     * The biome's entry in the rain file; null when the biome has no entry.
     */
    public static final BiomeRainPropertiesBuild getBiomeData(Biome biome) {
        return getBiomeRainManager().getBiomeRainProperties(biome);
    }

    public static final boolean isRainBiome(Biome biome) {
        BiomeRainPropertiesBuild build = getBiomeData(biome);

        // This check is what RainScheduler uses to decide whether a player's biome applies damage
        // and potions at all.
        return build != null;
    }

    public static final double getBiomeDamage(Biome biome) {
        BiomeRainPropertiesBuild build = getBiomeData(biome);

        // Biomes without an entry deal 0 damage.
        return build != null ? build.getDamage() : 0;
    }

    public static final List<PotionPropertiesBuild> getBiomePotions(Biome biome) {
        BiomeRainPropertiesBuild build = getBiomeData(biome);

        // A fresh empty list for biomes without an entry lets callers loop without a null check.
        return build != null ? build.getPotions() : new ArrayList<>();
    }

    private static final BiomeRainManager getBiomeRainManager() {
        // Resolved anew on every call rather than kept in a field.
        return JavaPlugin.getPlugin(AcidRainPlugin.class).getGameManager().getBiomeRainManager();
    }

}
