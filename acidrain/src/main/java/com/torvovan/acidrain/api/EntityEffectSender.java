package com.torvovan.acidrain.api;

import java.util.Collection;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Plays an entity-bound effect, shown only to the given players, with integer offsets.
 */
public interface EntityEffectSender {

    void playEffect(Entity entity, Collection<Player> players, int particleID, int offsetX, int offsetY, int offsetZ);
}
