/*
 * Resolves a potion effect type from a string. Numeric strings are looked up by id, and other
 * strings by name in upper case, so "speed" finds the same type as "SPEED"; an unmatched lookup
 * yields null.
 */
package com.torvovan.acidrain.util;

import org.bukkit.potion.PotionEffectType;

import com.torvovan.acidrain.utility.MathUtil;

public class PotionUtil {
	
	public static final PotionEffectType getPotionEffectType(String name) {
		
		PotionEffectType potionEffectType;
		
		if(MathUtil.isNumber(name)) {
			
			int id = Integer.valueOf(name);
			potionEffectType = PotionEffectType.getById(id);
			
		} else {
			
			potionEffectType = PotionEffectType.getByName(name.toUpperCase());
			
		}
		
		return potionEffectType;
		
	}

}
