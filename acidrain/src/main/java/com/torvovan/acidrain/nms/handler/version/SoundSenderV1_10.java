package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.SoundSender;
import com.torvovan.acidrain.enums.SoundEffect;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Plays sounds by their key, such as entity.experience_orb.pickup, which 1.10 and later take.
 */
public class SoundSenderV1_10 implements SoundSender {
	
	@Override
	public void playSound(Collection<Player> players, Location loc, SoundEffect soundEffect, float volume, float pitch) {
		
		// The string form of playSound is used, so the key need not match any Bukkit Sound
		// constant.
		String sound = soundEffect.getKey();
		
		// Each player hears the sound at the same place; no one else hears it.
		for (Player player : players) {
			
			player.playSound(loc, sound, volume, pitch);
		}
		
	}
	
}
