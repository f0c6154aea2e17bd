/* Stand-in for the Minecraft server: an entity in a world (also a command sender). */
package standin;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class StandInEntity implements Entity {

	private static final AtomicInteger nextId = new AtomicInteger(1);

	private final int id = nextId.getAndIncrement();
	private final UUID uniqueId;
	private final EntityType type;
	private final MetadataStore metadata = new MetadataStore();
	private Location location;
	private volatile boolean dead;

	public StandInEntity(EntityType type, Location location) {
		this(type, location, UUID.randomUUID());
	}

	protected StandInEntity(EntityType type, Location location, UUID uniqueId) {
		this.type = type;
		this.location = location.clone();
		this.uniqueId = uniqueId;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** Moves the entity, from one world's entity list to the other's if the world changes. */
	public boolean teleport(Location target) {
		World from = location.getWorld();
		location = target.clone();
		if (from != target.getWorld() && !dead) {
			((StandInWorld) from).removeEntity(this);
			((StandInWorld) target.getWorld()).addEntity(this);
		}
		return true;
	}

	public int getEntityId() {
		return id;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public EntityType getType() {
		return type;
	}

	public void remove() {
		dead = true;
		((StandInWorld) getWorld()).removeEntity(this);
	}

	public boolean isDead() {
		return dead;
	}

	protected void setDead(boolean dead) {
		this.dead = dead;
	}

	public void setMetadata(String key, MetadataValue value) {
		metadata.set(key, value);
	}

	public List<MetadataValue> getMetadata(String key) {
		return metadata.get(key);
	}

	public boolean hasMetadata(String key) {
		return metadata.has(key);
	}

	public void removeMetadata(String key, Plugin owner) {
		metadata.remove(key, owner);
	}

	/** A mob has no chat: messages sent to it are dropped. */
	public void sendMessage(String message) {
	}

	public void sendMessage(String[] messages) {
		for (String message : messages) {
			sendMessage(message);
		}
	}

	public String getName() {
		String name = type.name().toLowerCase().replace('_', ' ');
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	/**
	 * With isOp fixed at false, this always gives false for a plain entity, whereas on the server
	 * a permission whose declared default is true is granted even to non-ops.
	 */
	public boolean hasPermission(String permission) {
		return isOp();
	}

	public boolean isOp() {
		return false;
	}

	public void setOp(boolean op) {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	@Override
	public String toString() {
		return getName() + "#" + id;
	}
}
