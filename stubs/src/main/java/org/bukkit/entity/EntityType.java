/* Stand-in for the Bukkit API: the kinds of entity. */
package org.bukkit.entity;

public enum EntityType {
	PLAYER(true), ZOMBIE(true), SKELETON(true), CREEPER(true), SPIDER(true), COW(true), PIG(true),
	SHEEP(true), CHICKEN(true), VILLAGER(true), ENDERMAN(true), WITCH(true), ARMOR_STAND(true),
	EXPERIENCE_ORB(false), ARROW(false), DROPPED_ITEM(false), FALLING_BLOCK(false), SNOWBALL(false);

	private final boolean alive;

	EntityType(boolean alive) {
		this.alive = alive;
	}

	public boolean isAlive() {
		return alive;
	}
}
