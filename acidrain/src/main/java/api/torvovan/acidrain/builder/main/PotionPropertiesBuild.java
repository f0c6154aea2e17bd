/*
 * Describes one potion effect used by acid rain: its type, grade and duration. They are set in the
 * constructor and have no setters.
 */
package api.torvovan.acidrain.builder.main;

import org.bukkit.potion.PotionEffectType;

public class PotionPropertiesBuild {
	
	private PotionEffectType potionEffectType;
	private int grade, duration;
	
	public PotionPropertiesBuild(PotionEffectType potionEffectType, int grade, int duration) {
		
		this.potionEffectType = potionEffectType;
		this.grade = grade;
		this.duration = duration;
	}
	
	public final PotionEffectType getPotionEffectType() {
		return potionEffectType;
	}
	
	public final int getGrade() {
		return grade;
	}
	
	public final int getDuration() {
		return duration;
	}
}
