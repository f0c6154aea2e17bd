/*
 * Matches frost walker and mending without regard to case, then falls back to the 1.8 resolver,
 * which itself falls back to the 1.7 names.
 */
package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.EnchantmentResolver;

import java.util.Locale;

import org.bukkit.enchantments.Enchantment;

/**
 * The 1.8 enchantments plus frost walker and mending, which 1.9 adds.
 */
public class EnchantmentResolverV1_9 implements EnchantmentResolver {
	
	private final EnchantmentResolver older = new EnchantmentResolverV1_8();
	
	@Override
	public Enchantment getEnchantment(String name) {
		
		if ("FROST_WALKER".equalsIgnoreCase(name) || "MENDING".equalsIgnoreCase(name)) {
			// Upper-casing with Locale.ROOT turns mending or Mending into the constant name
			// MENDING.
			return Enchantment.getByName(name.toUpperCase(Locale.ROOT));
		}
		
		// A null name fails both tests and is passed down the chain.
		return older.getEnchantment(name);
	}
	
}
