/* Stand-in for the Minecraft server: a living entity (health, potion effects, equipment). */
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInLivingEntity extends StandInEntity implements LivingEntity {

	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final StandInPlayerInventory equipment = new StandInPlayerInventory(this instanceof InventoryHolder ? (InventoryHolder) this : null);
	private double health = 20.0;

	public StandInLivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	protected StandInLivingEntity(EntityType type, Location location, UUID uniqueId) {
		super(type, location, uniqueId);
	}

	public synchronized double getHealth() {
		return health;
	}

	public synchronized void setHealth(double health) {
		// Clamps out-of-range health, where the server throws IllegalArgumentException instead.
		this.health = Math.max(0.0, Math.min(getMaxHealth(), health));
		if (this.health == 0.0) {
			die();
		}
	}

	/**
	 * Fixed at 20 for every entity type, unlike the server.
	 */
	public double getMaxHealth() {
		return 20.0;
	}

	/** Takes health away (never below 0); a mob that reaches 0 dies and leaves its world. */
	public void damage(double amount) {
		setHealth(getHealth() - amount);
	}

	private void die() {
		if (this instanceof Player) {
			setDead(true);
		} else if (!isDead()) {
			remove();
		}
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return addPotionEffect(effect, false);
	}

	/** Puts the effect on, in place of any effect of the same type. */
	public synchronized boolean addPotionEffect(PotionEffect effect, boolean force) {
		// force is ignored: an existing effect is always replaced, while the server without force
		// keeps it and returns false.
		effects.put(effect.getType(), effect);
		return true;
	}

	public synchronized Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	public synchronized boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public synchronized void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** One tick of every effect's duration; spent effects end. */
	synchronized void tickPotionEffects() {
		for (Iterator<Map.Entry<PotionEffectType, PotionEffect>> it = effects.entrySet().iterator(); it.hasNext();) {
			Map.Entry<PotionEffectType, PotionEffect> entry = it.next();
			PotionEffect effect = entry.getValue();
			if (effect.getDuration() <= 1) {
				it.remove();
			} else {
				entry.setValue(new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier(), effect.isAmbient(), effect.hasParticles()));
			}
		}
	}

	public StandInPlayerInventory getEquipment() {
		return equipment;
	}
}
