package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.EntityMatcher;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Lets the plug-in act on living entities, except armour stands, which count as living.
 */
public class EntityMatcherV1_9 implements EntityMatcher {
	
	@Override
	public boolean matches(Entity entity) {
		// A null entity throws NullPointerException here. Only the entity's type decides the
		// result.
		return matches(entity.getType());
	}
	
	@Override
	public boolean matches(EntityType entityType) {
		// A null type throws NullPointerException at isAlive.
		return entityType.isAlive() && entityType != EntityType.ARMOR_STAND;
	}
	
}
