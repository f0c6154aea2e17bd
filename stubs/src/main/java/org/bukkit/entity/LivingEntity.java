/* Stand-in for the Bukkit API: an entity with health, potion effects and equipment. */
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	void damage(double amount);

	boolean addPotionEffect(PotionEffect effect);

	boolean addPotionEffect(PotionEffect effect, boolean force);

	Collection<PotionEffect> getActivePotionEffects();

	boolean hasPotionEffect(PotionEffectType type);

	void removePotionEffect(PotionEffectType type);

	EntityEquipment getEquipment();
}
