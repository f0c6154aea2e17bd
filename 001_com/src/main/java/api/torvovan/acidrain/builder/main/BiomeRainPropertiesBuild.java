package api.torvovan.acidrain.builder.main;

import core.praya.agarthalib.enums.branch.ParticleEnum;

import java.util.List;

/**
 * Immutable damage, radius, particle and potion settings for acid rain in one biome.
 */
public class BiomeRainPropertiesBuild {
	
	private final double damage, radius;
	private final ParticleEnum dropletParticle, splashParticle;
	private final List<PotionPropertiesBuild> potions;
	
	public BiomeRainPropertiesBuild(
		double damage, double radius,
		ParticleEnum dropletParticle, ParticleEnum splashParticle,
		List<PotionPropertiesBuild> potions
	) {
		
		this.damage = damage;
		this.radius = radius;
		this.dropletParticle = dropletParticle;
		this.splashParticle = splashParticle;
		// The list is stored as given, so changes the caller makes to it later are visible through
		// getPotions.
		this.potions = potions;
	}
	
	public final double getDamage() {
		return damage;
	}
	
	public final double getRadius() {
		return radius;
	}
	
	public final ParticleEnum getDropletParticle() {
		return dropletParticle;
	}
	
	public final ParticleEnum getSplashParticle() {
		return splashParticle;
	}
	
	public final List<PotionPropertiesBuild> getPotions() {
		return potions;
	}
}
