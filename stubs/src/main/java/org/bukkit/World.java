/* Stand-in for the Bukkit API: a world with weather, blocks, biomes and entities. */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public interface World {

	String getName();

	List<Player> getPlayers();

	List<Entity> getEntities();

	List<LivingEntity> getLivingEntities();

	boolean hasStorm();

	void setStorm(boolean storm);

	boolean isThundering();

	void setThundering(boolean thundering);

	int getWeatherDuration();

	void setWeatherDuration(int duration);

	int getThunderDuration();

	void setThunderDuration(int duration);

	Biome getBiome(int x, int z);

	void setBiome(int x, int z, Biome biome);

	int getHighestBlockYAt(int x, int z);

	int getHighestBlockYAt(Location location);

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location location);

	Entity spawnEntity(Location location, EntityType type);

	boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);
}
