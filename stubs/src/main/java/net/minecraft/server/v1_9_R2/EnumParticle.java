/* Stand-in for the server internals of v1_9_R2: the particles the plug-in sends. */
package net.minecraft.server.v1_9_R2;

/**
 * Only these particles exist here; the server's enum lists many more.
 */
public enum EnumParticle {
	VILLAGER_HAPPY,
	SLIME,
	DRIP_WATER,
	DRIP_LAVA,
	SPELL_WITCH,
	SMOKE_NORMAL
}
