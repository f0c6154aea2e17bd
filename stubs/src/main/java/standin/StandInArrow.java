/* Stand-in for the Minecraft server: an arrow. */
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;

public class StandInArrow extends StandInEntity implements Arrow {

	public StandInArrow(Location location) {
		super(EntityType.ARROW, location);
	}
}
