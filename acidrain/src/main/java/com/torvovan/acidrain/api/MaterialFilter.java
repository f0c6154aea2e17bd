/*
 * Declares two checks on a Material: supported, and blocked.
 */
package com.torvovan.acidrain.api;

import org.bukkit.Material;

public interface MaterialFilter {

    boolean isSupported(Material material);

    boolean isBlocked(Material material);
}
