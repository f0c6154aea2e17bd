package com.torvovan.acidrain.enums;

/**
 * Sounds the plug-in plays. The constant names are the 1.9 sound names; the legacy name is the one
 * the 1.7 and 1.8 servers use, and the key the one 1.10 and later take.
 */
public enum SoundEffect {
	
	ENTITY_BLAZE_DEATH("mob.blaze.death", "entity.blaze.death"),
	ENTITY_EXPERIENCE_ORB_PICKUP("random.orb", "entity.experience_orb.pickup"),
	BLOCK_STONE_BUTTON_CLICK_ON("random.click", "block.stone_button.click_on"),
	BLOCK_WOOD_BUTTON_CLICK_ON("random.wood_click", "block.wood_button.click_on"),
	BLOCK_WATERLILY_PLACE("dig.grass", "block.waterlily.place"),
	BLOCK_CHEST_OPEN("random.chestopen", "block.chest.open");
	
	private final String legacyName;
	private final String key;
	
	private SoundEffect(String legacyName, String key) {
		this.legacyName = legacyName;
		this.key = key;
	}
	
	public final String getLegacyName() {
		return this.legacyName;
	}
	
	public final String getKey() {
		return this.key;
	}
	
	/**
	 * Matches the constant, the legacy name or the key, ignoring case; null when nothing matches.
	 */
	public static final SoundEffect fromName(String name) {
		for (SoundEffect sound : values()) {
			// A null name gives null. The first constant in declaration order whose name, legacy
			// name or key fits wins, so "random.orb" and "ENTITY_EXPERIENCE_ORB_PICKUP" give the
			// same constant.
			if (sound.name().equalsIgnoreCase(name) || sound.getLegacyName().equalsIgnoreCase(name) || sound.getKey().equalsIgnoreCase(name)) {
				return sound;
			}
		}
		return null;
	}
	
}
