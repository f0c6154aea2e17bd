/*
 * Pairs a damage value with a list of PotionEffectData entries; the constructor keeps the given
 * list, so getPotions returns that same list.
 */
package com.torvovan.acidrain.data;

import java.util.ArrayList;
import java.util.List;

public class BiomeData {

	private double damage;
	private List<PotionEffectData> potions = new ArrayList<PotionEffectData>();
	
	public BiomeData(double damage, List<PotionEffectData> potions) {
		
		this.damage = damage;
		this.potions = potions;
	}

	// Get Method
	public final double getDamage() {
		return this.damage;
	}
	
	public final List<PotionEffectData> getPotions() {
		return this.potions;
	}
}
