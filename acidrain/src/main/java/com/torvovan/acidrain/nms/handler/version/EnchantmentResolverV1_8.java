/*
 * Adds depth strider to the 1.7 resolver, matching that name here without regard to case and
 * passing every other name on.
 */
package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.EnchantmentResolver;

import org.bukkit.enchantments.Enchantment;

/**
 * The 1.7 enchantments plus depth strider, which 1.8 adds.
 */
public class EnchantmentResolverV1_8 implements EnchantmentResolver {
	
	private final EnchantmentResolver legacy = new EnchantmentResolverV1_7();
	
	@Override
	public Enchantment getEnchantment(String name) {
		
		// A null name fails this test and goes to the 1.7 resolver, which returns null.
		if ("DEPTH_STRIDER".equalsIgnoreCase(name)) {
			return Enchantment.getByName("DEPTH_STRIDER");
		}
		
		return legacy.getEnchantment(name);
	}
	
}
