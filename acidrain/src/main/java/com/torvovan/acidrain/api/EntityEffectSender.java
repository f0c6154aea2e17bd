package com.torvovan.acidrain.api;

import java.util.Collection;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Shows a block break animation at x, y, z, keyed by the entity's id, to the given players only.
 */
public interface EntityEffectSender {

    void playEffect(Entity entity, Collection<Player> players, int x, int y, int z, int stage);
}
