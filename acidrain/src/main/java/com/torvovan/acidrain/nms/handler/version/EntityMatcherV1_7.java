package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.EntityMatcher;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Lets the plug-in act on living entities only; 1.7 has no armour stands to leave out.
 */
public class EntityMatcherV1_7 implements EntityMatcher {
	
	@Override
	public boolean matches(Entity entity) {
		// A null entity throws NullPointerException here. Only the entity's type decides the
		// result.
		return matches(entity.getType());
	}
	
	@Override
	public boolean matches(EntityType entityType) {
		// A null type throws NullPointerException.
		return entityType.isAlive();
	}
	
}
