package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.SoundSender;
import com.torvovan.acidrain.enums.SoundEffect;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Plays sounds by their 1.7 and 1.8 names, such as random.orb.
 */
public class SoundSenderV1_7 implements SoundSender {
	
	@Override
	public void playSound(Collection<Player> players, Location loc, SoundEffect soundEffect, float volume, float pitch) {
		
		// The name goes as a string, so it need not match any Bukkit Sound constant. An empty
		// collection plays nothing.
		String sound = soundEffect.getLegacyName();
		
		// Each player hears the sound at the same place; no one else hears it.
		for (Player player : players) {
			
			player.playSound(loc, sound, volume, pitch);
		}
		
	}
	
}
