package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.MaterialFilter;

import org.bukkit.Material;

/**
 * Solid materials are supported; bedrock and barrier, which nothing breaks, are blocked.
 */
public class MaterialFilterV1_8 implements MaterialFilter {
	
	@Override
	public boolean isSupported(Material material) {
		// Bedrock is solid, so it counts as supported; only isBlocked excludes it.
		return material.isSolid();
	}
	
	@Override
	public boolean isBlocked(Material material) {
		return material == Material.BEDROCK || material == Material.BARRIER;
	}
	
}
