package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.SoundSender;
import com.torvovan.acidrain.enums.SoundEffect;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Plays sounds by the Bukkit Sound constant of the same name, as 1.9 names them.
 */
public class SoundSenderV1_9 implements SoundSender {
	
	@Override
	public void playSound(Collection<Player> players, Location loc, SoundEffect soundEffect, float volume, float pitch) {
		
		// valueOf throws IllegalArgumentException if Bukkit's Sound has no constant of that name,
		// before any player hears it.
		Sound sound = Sound.valueOf(soundEffect.name());
		
		// Each player hears the sound at the same place; no one else hears it.
		for (Player player : players) {
			
			player.playSound(loc, sound, volume, pitch);
		}
		
	}
	
}
