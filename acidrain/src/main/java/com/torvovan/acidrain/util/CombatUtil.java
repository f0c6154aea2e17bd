package com.torvovan.acidrain.util;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CombatUtil {

	public static final void damage(LivingEntity livingEntity, double damage) {
		livingEntity.damage(damage);
	}

	/**
	 * Grade 1 is the effect's first level and the duration is in seconds; an effect of the same
	 * type is replaced.
	 */
	public static final void applyPotion(LivingEntity livingEntity, PotionEffectType potionEffectType, int grade, int duration) {
		// Duration 3 gives 60 ticks and grade 2 gives amplifier 1, so grade 0 would pass amplifier
		// -1.
		livingEntity.addPotionEffect(new PotionEffect(potionEffectType, duration * 20, grade - 1), true);
	}

	/**
	 * The living entities the version allows, within the radius of the location, players
	 * included.
	 */
	public static final Collection<LivingEntity> getNearbyUnits(Location location, double radius) {
		Collection<LivingEntity> units = new ArrayList<LivingEntity>();

		// Every living entity in the location's world is checked, so the cost follows the world's
		// entity count rather than the radius.
		for (LivingEntity livingEntity : location.getWorld().getLivingEntities()) {
			// The distance is measured to the entity's feet point.
			if (EntityUtil.isValidEntity(livingEntity) && livingEntity.getLocation().distance(location) <= radius) {
				units.add(livingEntity);
			}
		}

		return units;
	}

}
