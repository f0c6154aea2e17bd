/* Stand-in for the Minecraft server: a view of one block of a stand-in world. */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class StandInBlock implements Block {

	private final StandInWorld world;
	private final int x;
	private final int y;
	private final int z;

	public StandInBlock(StandInWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face.getModX(), face.getModY(), face.getModZ());
	}

	private Block getRelative(int dx, int dy, int dz) {
		return new StandInBlock(world, x + dx, y + dy, z + dz);
	}

	public Biome getBiome() {
		return world.getBiome(x, z);
	}

	public void setMetadata(String key, MetadataValue value) {
		world.getBlockMetadata(x, y, z, true).set(key, value);
	}

	public List<MetadataValue> getMetadata(String key) {
		MetadataStore store = world.getBlockMetadata(x, y, z, false);
		return store == null ? new ArrayList<MetadataValue>() : store.get(key);
	}

	public boolean hasMetadata(String key) {
		MetadataStore store = world.getBlockMetadata(x, y, z, false);
		return store != null && store.has(key);
	}

	public void removeMetadata(String key, Plugin owner) {
		MetadataStore store = world.getBlockMetadata(x, y, z, false);
		if (store != null) {
			store.remove(key, owner);
		}
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof StandInBlock)) {
			return false;
		}
		StandInBlock other = (StandInBlock) object;
		return world == other.world && x == other.x && y == other.y && z == other.z;
	}

	@Override
	public int hashCode() {
		return ((world.hashCode() * 31 + x) * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		return "StandInBlock{" + world.getName() + "," + x + "," + y + "," + z + "=" + getType() + "}";
	}
}
