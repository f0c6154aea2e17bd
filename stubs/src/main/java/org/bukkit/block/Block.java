/* Stand-in for the Bukkit API: one block of a world. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public interface Block extends Metadatable {

	Material getType();

	void setType(Material type);

	World getWorld();

	int getX();

	int getY();

	int getZ();

	Location getLocation();

	Block getRelative(BlockFace face);

	Biome getBiome();
}
