/*
 * Declares a test for whether an entity, or an entity type, matches.
 */
package com.torvovan.acidrain.api;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface EntityMatcher {

    boolean matches(Entity entity);

    boolean matches(EntityType entityType);
}
