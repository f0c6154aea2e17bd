/*
 * Stand-in for the Minecraft server: a flat world (solid ground up to y 63: STONE, DIRT, GRASS on
 * top; AIR above) with block and biome overrides, weather and entities.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.weather.WeatherChangeEvent;

public class StandInWorld implements World {

	static final int GROUND = 63;
	static final int HEIGHT = 256;
	private static final int DEFAULT_WEATHER_DURATION = 12000;

	private final String name;
	private final List<StandInEntity> entities = new CopyOnWriteArrayList<StandInEntity>();
	private final Map<Long, Material> blocks = new HashMap<Long, Material>();
	private final Map<Long, Biome> biomes = new HashMap<Long, Biome>();
	private final Map<Long, MetadataStore> blockMetadata = new HashMap<Long, MetadataStore>();
	private int highestOverride = -1;
	private volatile Biome worldBiome = Biome.PLAINS;
	private volatile boolean storm;
	private volatile boolean thundering;
	private volatile int weatherDuration;
	private volatile int thunderDuration;

	public StandInWorld(String name) {
		this.name = name;
	}

	private static long key(int x, int y, int z) {
		return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
	}

	public String getName() {
		return name;
	}

	void addEntity(StandInEntity entity) {
		entities.add(entity);
	}

	void removeEntity(StandInEntity entity) {
		entities.remove(entity);
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (Entity entity : entities) {
			if (entity instanceof Player && ((Player) entity).isOnline()) {
				players.add((Player) entity);
			}
		}
		return players;
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> living = new ArrayList<LivingEntity>();
		for (Entity entity : entities) {
			if (entity instanceof LivingEntity) {
				living.add((LivingEntity) entity);
			}
		}
		return living;
	}

	public boolean hasStorm() {
		return storm;
	}

	/** Asks the listeners first (WeatherChangeEvent); a cancelled change leaves the weather as it was. */
	public void setStorm(boolean storm) {
		if (this.storm == storm) {
			return;
		}
		WeatherChangeEvent event = new WeatherChangeEvent(this, storm);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		this.storm = storm;
		if (storm && weatherDuration <= 0) {
			weatherDuration = DEFAULT_WEATHER_DURATION;
		} else if (!storm) {
			weatherDuration = 0;
		}
	}

	public boolean isThundering() {
		return thundering;
	}

	/**
	 * Unlike Bukkit, which first calls a ThunderChangeEvent that listeners may cancel, this stub
	 * sets thunder straight away and fires no event.
	 */
	public void setThundering(boolean thundering) {
		this.thundering = thundering;
		if (thundering && thunderDuration <= 0) {
			thunderDuration = DEFAULT_WEATHER_DURATION;
		} else if (!thundering) {
			thunderDuration = 0;
		}
	}

	public int getWeatherDuration() {
		return weatherDuration;
	}

	public void setWeatherDuration(int duration) {
		this.weatherDuration = duration;
	}

	public int getThunderDuration() {
		return thunderDuration;
	}

	public void setThunderDuration(int duration) {
		this.thunderDuration = duration;
	}

	/** One tick of weather: a storm (or thunder) ends when its duration runs out. */
	void tickWeather() {
		if (weatherDuration > 0 && --weatherDuration == 0 && storm) {
			setStorm(false);
		}
		if (thunderDuration > 0 && --thunderDuration == 0 && thundering) {
			setThundering(false);
		}
	}

	public synchronized Biome getBiome(int x, int z) {
		Biome biome = biomes.get(key(x, 0, z));
		return biome != null ? biome : worldBiome;
	}

	public synchronized void setBiome(int x, int z, Biome biome) {
		biomes.put(key(x, 0, z), biome);
	}

	/** The biome of every column without a biome of its own. */
	public void setWorldBiome(Biome biome) {
		this.worldBiome = biome;
	}

	synchronized Material getType(int x, int y, int z) {
		Material type = blocks.get(key(x, y, z));
		if (type != null) {
			return type;
		}
		if (y < 0 || y > GROUND) {
			return Material.AIR;
		}
		return y == GROUND ? Material.GRASS : y >= GROUND - 3 ? Material.DIRT : Material.STONE;
	}

	synchronized void setType(int x, int y, int z, Material type) {
		blocks.put(key(x, y, z), type);
		highestOverride = Math.max(highestOverride, y);
	}

	synchronized MetadataStore getBlockMetadata(int x, int y, int z, boolean create) {
		MetadataStore store = blockMetadata.get(key(x, y, z));
		if (store == null && create) {
			store = new MetadataStore();
			blockMetadata.put(key(x, y, z), store);
		}
		return store;
	}

	/** The y just above the highest block that is not AIR (0 for an empty column). */
	public synchronized int getHighestBlockYAt(int x, int z) {
		for (int y = Math.min(HEIGHT - 1, Math.max(GROUND, highestOverride)); y >= 0; y--) {
			if (getType(x, y, z) != Material.AIR) {
				return y + 1;
			}
		}
		return 0;
	}

	public int getHighestBlockYAt(Location location) {
		return getHighestBlockYAt(location.getBlockX(), location.getBlockZ());
	}

	public Block getBlockAt(int x, int y, int z) {
		return new StandInBlock(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	/** Living kinds give a living entity with 20 health (an armour stand its own kind); others a plain entity. */
	public Entity spawnEntity(Location location, EntityType type) {
		Location at = location.clone();
		at.setWorld(this);
		StandInEntity entity;
		if (type == EntityType.PLAYER) {
			throw new IllegalArgumentException("Players join, they are not spawned");
		} else if (type == EntityType.ARMOR_STAND) {
			entity = new StandInArmorStand(at);
		} else if (type == EntityType.ARROW) {
			entity = new StandInArrow(at);
		} else if (type.isAlive()) {
			entity = new StandInLivingEntity(type, at);
		} else {
			entity = new StandInEntity(type, at);
		}
		// The entity is added with no CreatureSpawnEvent, so no listener can stop the spawn,
		// unlike Bukkit, which fires that event for living entities.
		addEntity(entity);
		return entity;
	}

	/**
	 * Blows up: living entities within twice the power take damage that falls off with distance,
	 * and with breakBlocks every block within the power (but BEDROCK and BARRIER) becomes AIR.
	 */
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		// setFire is ignored in this stub, so no fire is ever placed, unlike Bukkit, where true
		// lights fires around the blast.
		Location center = new Location(this, x, y, z);
		for (LivingEntity entity : getLivingEntities()) {
			double distance = entity.getLocation().distance(center);
			if (distance < power * 2) {
				entity.damage((1 - distance / (power * 2)) * power * 8);
			}
		}
		if (breakBlocks) {
			int radius = (int) Math.ceil(power);
			for (int bx = -radius; bx <= radius; bx++) {
				for (int by = -radius; by <= radius; by++) {
					for (int bz = -radius; bz <= radius; bz++) {
						Block block = getBlockAt(center.getBlockX() + bx, center.getBlockY() + by, center.getBlockZ() + bz);
						if (bx * bx + by * by + bz * bz <= power * power && block.getType() != Material.AIR
								&& block.getType() != Material.BEDROCK && block.getType() != Material.BARRIER) {
							block.setType(Material.AIR);
						}
					}
				}
			}
		}
		// This stub always returns true, unlike Bukkit, which returns false when the explosion is
		// cancelled.
		return true;
	}

	@Override
	public String toString() {
		return "StandInWorld{name=" + name + "}";
	}
}
