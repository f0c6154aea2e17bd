package com.torvovan.acidrain.util.biome;

import com.torvovan.acidrain.data.BiomeData;
import com.torvovan.acidrain.data.PotionEffectData;
import com.torvovan.acidrain.manager.biome.ResourceReloader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.block.Biome;

public class BiomeRegistry {

    // BIOME

    public static final Collection<Biome> getBiomes() {
        return ResourceReloader.getBiomeMap().keySet();
    }

    /**
     * Linear scan comparing keys with equals; null when the biome has no entry.
     */
    public static final BiomeData getBiomeData(Biome biome) {
        for (Biome key : ResourceReloader.getBiomeMap().keySet()) {

            if (key.equals(biome)) {
                return ResourceReloader.getBiomeMap().get(key);
            }

        }

        return null;
    }

    public static final boolean isRainBiome(Biome biome) {
        BiomeData build = getBiomeData(biome);

        // A biome counts as a rain biome exactly when it has registered data.
        return build != null;
    }

    public static final double getBiomeDamage(Biome biome) {
        BiomeData build = getBiomeData(biome);

        // Unregistered biomes deal zero damage.
        return build != null ? build.getDamage() : 0;
    }

    public static final List<PotionEffectData> getBiomePotions(Biome biome) {
        BiomeData build = getBiomeData(biome);

        // Unregistered biomes get a fresh empty list, so callers can iterate without a null check.
        return build != null ? build.getPotionEffects() : new ArrayList<>();
    }

}
