package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.EnchantmentResolver;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.enchantments.Enchantment;

/**
 * Finds an enchantment by its Bukkit name, ignoring case, among those a 1.7 server knows.
 */
public class EnchantmentResolverV1_7 implements EnchantmentResolver {
	
	/**
	 * A name outside this list gives null even when Enchantment.getByName would know it.
	 */
	private static final List<String> NAMES = Arrays.asList(
			"PROTECTION_ENVIRONMENTAL", "PROTECTION_FIRE", "PROTECTION_FALL", "PROTECTION_EXPLOSIONS",
			"PROTECTION_PROJECTILE", "OXYGEN", "WATER_WORKER", "THORNS", "DAMAGE_ALL", "DAMAGE_UNDEAD",
			"DAMAGE_ARTHROPODS", "KNOCKBACK", "FIRE_ASPECT", "LOOT_BONUS_MOBS", "DIG_SPEED", "SILK_TOUCH",
			"DURABILITY", "LOOT_BONUS_BLOCKS", "ARROW_DAMAGE", "ARROW_KNOCKBACK", "ARROW_FIRE",
			"ARROW_INFINITE", "LUCK", "LURE");
	
	@Override
	public Enchantment getEnchantment(String name) {
		
		// A null name, or one this version does not know, gives null.
		if (name == null || !NAMES.contains(name.toUpperCase(Locale.ROOT))) {
			return null;
		}
		
		// The check and the lookup both upper-case with Locale.ROOT, so the server's default
		// locale cannot change the letters. Example: lure matches LURE.
		return Enchantment.getByName(name.toUpperCase(Locale.ROOT));
	}
	
}
