/*
 * Type checks and casts for projectiles and arrows, plus two boolean flags kept on an entity as
 * plugin metadata through MetadataUtil.
 */
package com.torvovan.acidrain.util;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;

public class ProjectileUtil {
	
	public static final boolean isProjectile(Entity entity) {
		
		return entity instanceof Projectile;
		
	}
	
	public static final boolean isArrow(Entity entity) {
		
		return entity instanceof Arrow;
		
	}
	
	/**
	 * Casts without checking. Call isProjectile first, or any other entity throws a
	 * ClassCastException; toArrow needs isArrow in the same way.
	 */
	public static final Projectile toProjectile(Entity entity) {
		
		return (Projectile) entity;
		
	}
	
	public static final Arrow toArrow(Entity entity) {
		
		return (Arrow) entity;
		
	}
	
	public static final void setPickable(Entity projectile, boolean pickable) {
		
		projectile.setMetadata("Projectile:Pickable", MetadataUtil.createMetadataValue(pickable));
		
	}
	
	public static final void setDisappear(Entity projectile, boolean disappear) {
		
		projectile.setMetadata("Projectile:Disappear", MetadataUtil.createMetadataValue(disappear));
		
	}
	
	/**
	 * An entity that was never flagged reads as false. The key strings used here must match the
	 * ones written by setPickable and setDisappear.
	 */
	public static final boolean isPickable(Entity projectile) {
		
		return projectile.hasMetadata("Projectile:Pickable") ? MetadataUtil.getMetadataValue(projectile, "Projectile:Pickable").asBoolean() : false;
		
	}
	
	public static final boolean isDisappear(Entity projectile) {
		
		return projectile.hasMetadata("Projectile:Disappear") ? MetadataUtil.getMetadataValue(projectile, "Projectile:Disappear").asBoolean() : false;
		
	}

}
