/* Stand-in for the Bukkit API: something in a world (also a command sender, as on the server). */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.Metadatable;

public interface Entity extends Metadatable, CommandSender {

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	int getEntityId();

	UUID getUniqueId();

	EntityType getType();

	void remove();

	boolean isDead();
}
