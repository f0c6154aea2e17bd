/* Stand-in for the Minecraft server: an armour stand. */
package standin;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class StandInArmorStand extends StandInLivingEntity implements ArmorStand {

	public StandInArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}
}
