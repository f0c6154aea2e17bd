package com.torvovan.acidrain.enums;

/**
 * Particles the plug-in sends. The constant names are the particle names from 1.8 on; the legacy
 * name is the one the 1.7 servers use.
 */
public enum ParticleType {
	
	VILLAGER_HAPPY("happyVillager"),
	SLIME("slime"),
	DRIP_WATER("dripWater"),
	DRIP_LAVA("dripLava"),
	SPELL_WITCH("witchMagic"),
	SMOKE_NORMAL("smoke");
	
	private final String legacyName;
	
	private ParticleType(String legacyName) {
		this.legacyName = legacyName;
	}
	
	public final String getLegacyName() {
		return this.legacyName;
	}
	
	/**
	 * Matches the constant or the legacy name, ignoring case; null when nothing matches.
	 */
	public static final ParticleType fromName(String name) {
		for (ParticleType particle : values()) {
			// A null name matches nothing and gives null, as equalsIgnoreCase is false for null.
			// The first constant in declaration order wins.
			if (particle.name().equalsIgnoreCase(name) || particle.getLegacyName().equalsIgnoreCase(name)) {
				return particle;
			}
		}
		return null;
	}
	
}
