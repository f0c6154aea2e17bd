/*
 * Declares a lookup that maps a name to a Bukkit Enchantment.
 */
package com.torvovan.acidrain.api;

import org.bukkit.enchantments.Enchantment;

public interface EnchantmentResolver {
    Enchantment getEnchantment(String name);
}
