package com.torvovan.acidrain.api;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import com.torvovan.acidrain.enums.ParticleType;

/**
 * Sends particles of one type at a location to the listed players only, with spread offsets, an id
 * and extra data.
 */
public interface ParticleSender {

    void spawnParticle(Collection<Player> players, ParticleType particleType, Location location, int count, double offsetX, double offsetY, double offsetZ, int id, float data);
}
