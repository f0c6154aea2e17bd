package com.torvovan.acidrain.enums;

/**
 * Item attributes by the name the server stores them under.
 */
public enum ItemAttribute {
	
	DAMAGE("generic.attackDamage"),
	HEALTH("generic.maxHealth"),
	MOVEMENT_SPEED("generic.movementSpeed"),
	KNOCKBACK_RESISTANCE("generic.knockbackResistance");
	
	/**
	 * getName returns this stored string, not the constant name that name() gives.
	 */
	private final String name;
	
	private ItemAttribute(String name) {
		this.name = name;
	}
	
	public final String getName() {
		return this.name;
	}
	
}
