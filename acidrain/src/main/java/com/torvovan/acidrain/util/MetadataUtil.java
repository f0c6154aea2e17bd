/*
 * Stores plugin-owned metadata on entities and blocks, and builds time-based cooldowns on top of
 * it. A cooldown is one long value, the wall-clock millisecond at which it ends. setCooldown
 * writes it, and isCooldownActive reads it and deletes it once that moment has passed.
 * isCooldownExpired is only the negation of isCooldownActive, so calling either check can remove
 * the entry. Block and entity overloads behave the same.
 */
package com.torvovan.acidrain.util;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;

public class MetadataUtil {

	public static final MetadataValue createMetadataValue(Object value) {
		return new FixedMetadataValue(PluginUtil.getPlugin(), value);
	}
	
	public static final MetadataValue getMetadataValue(Entity entity, String metadata) {
		// Returns the first value under the key, whichever plugin stored it, or null when the key
		// is absent.
		return hasMetadata(entity, metadata) ? entity.getMetadata(metadata).get(0) : null;
	}
	
	public static final MetadataValue getMetadataValue(Block block, String metadata) {
		return hasMetadata(block, metadata) ? block.getMetadata(metadata).get(0) : null;
	}
	
	public static final boolean hasMetadata(Entity entity, String metadata) {
		return entity.hasMetadata(metadata);
	}
	
	public static final boolean hasMetadata(Block block, String metadata) {
		return block.hasMetadata(metadata);
	}
	
	public static final void removeMetadata(Entity entity, String metadata) {
		entity.removeMetadata(metadata, PluginUtil.getPlugin());
	}
	
	public static final void removeMetadata(Block block, String metadata) {
		block.removeMetadata(metadata, PluginUtil.getPlugin());
	}
	
	public static final boolean isCooldownActive(Block block, String metadata) {
		
		if (hasMetadata(block, metadata)) {
			
			long expired = getMetadataValue(block, metadata).asLong();
			long time = System.currentTimeMillis();
			
			// Example: a cooldown set at time 1000 with length 500 ends at 1500. A check at 1499
			// is active; a check at 1500 is not, and it removes the key.
			if (time < expired) {
				
				return true;
				
			} else {
				
				removeMetadata(block, metadata);
				return false;
				
			}
			
		} else {
			
			return false;
			
		}
		
	}
	
	public static final boolean isCooldownActive(Entity entity, String metadata) {
		
		if (hasMetadata(entity, metadata)) {
			
			long expired = getMetadataValue(entity, metadata).asLong();
			long time = System.currentTimeMillis();
			
			if (time < expired) {

				return true;

			} else {

				removeMetadata(entity, metadata);
				return false;

			}

		} else {

			return false;

		}
		
	}
	
	public static final boolean isCooldownExpired(Block block, String metadata) {
		
		return !isCooldownActive(block, metadata);
		
	}
	
	public static final boolean isCooldownExpired(Entity entity, String metadata) {
		
		return !isCooldownActive(entity, metadata);
		
	}
	
	public static final void setCooldown(Entity entity, String metadata, long cooldown) {
		
		// A zero or negative length gives an end time that has already been reached, so the next
		// check reports the cooldown as inactive and clears it.
		long expired = System.currentTimeMillis() + cooldown;
		
		entity.setMetadata(metadata, createMetadataValue(expired));
		
	}
	
	public static final void setCooldown(Block block, String metadata, long cooldown) {
		
		long expired = System.currentTimeMillis() + cooldown;
		
		block.setMetadata(metadata, createMetadataValue(expired));
		
	}

}
