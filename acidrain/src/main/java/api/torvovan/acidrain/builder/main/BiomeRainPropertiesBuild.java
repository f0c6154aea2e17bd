/*
 * Holds one biome's acid rain settings: damage, radius, droplet and splash particle types, and
 * potion effects. All of them are set in the constructor and only read through the getters.
 */
package api.torvovan.acidrain.builder.main;

import com.torvovan.acidrain.enums.ParticleType;

import java.util.List;

public class BiomeRainPropertiesBuild {
	
	private final double damage, radius;
	private final ParticleType dropletParticle, splashParticle;
	private final List<PotionPropertiesBuild> potions;
	
	public BiomeRainPropertiesBuild(
		double damage, double radius,
		ParticleType dropletParticle, ParticleType splashParticle,
		List<PotionPropertiesBuild> potions
	) {
		
		this.damage = damage;
		this.radius = radius;
		this.dropletParticle = dropletParticle;
		this.splashParticle = splashParticle;
		// The list passed in is stored as is, so any later change to it shows through getPotions.
		this.potions = potions;
	}
	
	public final double getDamage() {
		return damage;
	}
	
	public final double getRadius() {
		return radius;
	}
	
	public final ParticleType getDropletParticle() {
		return dropletParticle;
	}
	
	public final ParticleType getSplashParticle() {
		return splashParticle;
	}
	
	public final List<PotionPropertiesBuild> getPotions() {
		return potions;
	}
}
