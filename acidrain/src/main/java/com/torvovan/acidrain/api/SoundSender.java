/*
 * Declares playing a SoundEffect at a location, with volume and pitch, to given players.
 */
package com.torvovan.acidrain.api;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import com.torvovan.acidrain.enums.SoundEffect;

public interface SoundSender {

    void playSound(Collection<Player> players, Location loc, SoundEffect soundEffect, float volume, float pitch);
}
