/*
 * Helpers for checking entity types, casting entities, turning text into an EntityType, and
 * spawning entities; permission checks are delegated to VersionBridge.
 */
package com.torvovan.acidrain.util;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

import com.torvovan.acidrain.nms.VersionBridge;

public class EntityUtil {
	
	/*
	 * Armor Stand
	 */
	public final static boolean isArmorStand(Entity entity){
		if (entity.getType().equals(EntityType.ARMOR_STAND)){
			return true;
		}else{
			return false;
		}
	}
	
	public final static ArmorStand toArmorStand(Entity entity){
		// This is an unchecked cast, so a non-armor-stand entity throws ClassCastException. Check
		// with isArmorStand first.
		return ((ArmorStand) entity);
	}
	
	/*
	 * Entity
	 */
	public final static boolean isValidEntity(Entity target){
		return VersionBridge.isEntityAllowed(target);
	}
	
	public final static LivingEntity toLivingEntity(Entity target){
		// This cast throws ClassCastException for entities that are not living.
		return ((LivingEntity) target);
	}
	
	/*
	 * Entity Type
	 */
	public static boolean isValidEntityType(String entityType){
		boolean valid = false;
		// Unknown names return false without asking VersionBridge.
		if (isEntityType(entityType)){
			valid = VersionBridge.isEntityTypeAllowed(parseEntityType(entityType));
		}
		return valid;
	}
	
	public final static boolean isEntityType(String entityType){
		if (parseEntityType(entityType) != null){
			return true;
		}else{
			return false;
		}
	}
	
	public final static EntityType parseEntityType(String entityType){
		for (EntityType key : EntityType.values()){
			// Compares the name against each constant's toString, ignoring case. For example,
			// "armor_stand" gives ARMOR_STAND, and a name with no match gives null.
			if (key.toString().equalsIgnoreCase(entityType)){
				return key;
			}
		}
		return null;
	}
	
	/*
	 * Entity Spawner
	 */
	public final static Entity spawnEntity(World world, double x, double y, double z, EntityType entityType){
		Location loc = LocationUtil.getLocation(world, x, y, z);
		return spawnEntity(loc, entityType);
	}
	
	public final static Entity spawnEntity(Location loc, EntityType entityType){
		return loc.getWorld().spawnEntity(loc, entityType);
	}
	
}
