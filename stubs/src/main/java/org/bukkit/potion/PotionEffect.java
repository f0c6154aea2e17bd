/* Stand-in for the Bukkit API: a potion effect (kind, duration in ticks, amplifier). */
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;
	private final boolean ambient;
	private final boolean particles;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		// Ambient defaults to true in this stub. Bukkit's three-argument constructor makes a
		// non-ambient effect, so the two can differ on isAmbient, equals and hashCode.
		this(type, duration, amplifier, true, true);
	}

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		this(type, duration, amplifier, ambient, true);
	}

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.particles = particles;
	}

	public PotionEffectType getType() {
		return type;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean isAmbient() {
		return ambient;
	}

	public boolean hasParticles() {
		return particles;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof PotionEffect)) {
			return false;
		}
		PotionEffect other = (PotionEffect) object;
		return type == other.type && duration == other.duration && amplifier == other.amplifier && ambient == other.ambient
				&& particles == other.particles;
	}

	@Override
	public int hashCode() {
		return ((type.hashCode() * 31 + duration) * 31 + amplifier) * 4 + (ambient ? 2 : 0) + (particles ? 1 : 0);
	}

	@Override
	public String toString() {
		return type.getName() + (amplifier > 0 ? " x" + (amplifier + 1) : "") + ", " + duration + "t";
	}
}
