/*
 * Read-only holder of a Bukkit PotionEffectType with an integer grade and duration; no range
 * checking is done, so any int passes through to whatever reads the getters.
 */
package com.torvovan.acidrain.data;

import org.bukkit.potion.PotionEffectType;

public class PotionEffectData {

	private PotionEffectType potionEffectType;
	private int grade;
	private int duration;
	
	public PotionEffectData(PotionEffectType potionEffectType, int grade, int duration) {
		
		this.potionEffectType = potionEffectType;
		this.grade = grade;
		this.duration = duration;
	}

	// Get Method
	public final PotionEffectType getPotionEffectType() {
		
		return this.potionEffectType;
	}
	
	public final int getGrade() {
		
		return this.grade;
	}
	
	public final int getDuration() {
		
		return this.duration;
	}
	
}
