/*
 * Sends block-crack animations to nearby players, keeps a shared static list of block locations,
 * and collects blocks inside a box or a sphere. applyStageAround takes the sphere from
 * getBlocksInRadius, turns each block's distance into a crack stage, and passes it through the
 * overloads, which all end in the Location form. That form acts only on blocks whose material
 * VersionBridge allows and that touch air, and schedules a repeating task that sends the animation
 * several times. The cache list is static and not synchronized, so all callers share it.
 */
package com.torvovan.acidrain.util;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import com.torvovan.acidrain.nms.VersionBridge;
import com.torvovan.acidrain.config.ConfigManager;

public class BlockEffects{
	
	/**
	 * Holds block-aligned locations, because every cache method converts its argument to its
	 * block's location first. Adding the same block twice stores two entries.
	 */
	private final static Collection<Location> blockCache = new ArrayList<Location>();
	
	/*
	 * Block Effects
	 */
	public final static void applyStageAround(Location loc, double radius){
		for (Block block : getBlocksInRadius(loc, radius)){
			double distance = loc.distance(block.getLocation());
			// The stage grows toward the centre. For example, with radius 5, a block at distance 2
			// gets (3/5)*10 = 6, and a block at distance 0 gets 10.
			int stage = (int) (((radius - distance) / radius) * 10);
			applyStage(block, stage);
		}
	}
	
	public final static void applyStage(Block block, int stage){
		applyStage(block, stage, 1, 0);
	}
	
	public final static void applyStage(Block block, int stage, int thickness){
		applyStage(block, stage, thickness, 0);
	}
	
	public final static void applyStage(Block block, int stage, int thickness, int period){
		Location loc = block.getLocation();
		applyStage(loc, stage, thickness, period);
	}
	
	public final static void applyStage(Location loc, int stage){
		applyStage(loc, stage, 1, 0);
	}
	
	public final static void applyStage(Location loc, int stage, int thickness){
		applyStage(loc, stage, thickness, 0);
	}
	
	public final static void applyStage(Location loc, final int stage, final int thickness, final int period){
		Block block = loc.getBlock();
		
		if (VersionBridge.isMaterialAllowed(block.getType())){
			if (hasAirNeighbor(block)){
				// A throwaway orb is spawned at 0,0,0 in the block's world and removed right after
				// each send, so it exists only during that call.
				final Location origin = LocationUtil.getLocation(loc.getWorld(), 0, 0, 0);
				// The players are captured once, when the task is scheduled, so anyone who enters
				// range later does not receive the later sends.
				final Collection<Player> players = PlayerUtil.getNearbyPlayers(loc, ConfigManager.getInstance().getEffectRange());
				
				new BukkitRunnable(){
					
					// Counts the sends made so far. Each scheduled task has its own counter.
					int i;
					
					{
						i = 0;
					}
					
					@Override
					public void run(){
						// With thickness 3 the animation is sent on runs 1 to 3 and the fourth run
						// cancels the task. With thickness 0 the first run cancels without
						// sending.
						if (i < thickness){
							Entity entity = EntityUtil.spawnEntity(origin, EntityType.EXPERIENCE_ORB);
							VersionBridge.sendBlockBreakAnimation(entity, players, loc, stage);
							entity.remove();
							i++;
						}else{
							cancel();
						}
					}
					
				}.runTaskTimer(PluginUtil.getPlugin(), 0, period);
			}
		}
	}
	
	/**
	 * Checks the six face-adjacent blocks and is true if any of them is exactly Material.AIR.
	 * Diagonal neighbours are not checked.
	 */
	public final static boolean hasAirNeighbor(Block block){
		if (block.getRelative(BlockFace.UP).getType().equals(Material.AIR)){
			return true;
		}else if (block.getRelative(BlockFace.DOWN).getType().equals(Material.AIR)){
			return true;
		}else if (block.getRelative(BlockFace.NORTH).getType().equals(Material.AIR)){
			return true;
		}else if (block.getRelative(BlockFace.SOUTH).getType().equals(Material.AIR)){
			return true;
		}else if (block.getRelative(BlockFace.WEST).getType().equals(Material.AIR)){
			return true;
		}else if (block.getRelative(BlockFace.EAST).getType().equals(Material.AIR)){
			return true;
		}else{
			return false;	
		}
	}

	/*
	 * Block Cache
	 * It Stores Location of The Block
	 */
	public final static boolean isCached(Location loc) {
		// Converting to the block first means a location with fractional coordinates matches the
		// cached entry for its block.
		Block block = loc.getBlock();
		return isCached(block);
	}
	
	public final static boolean isCached(Block block) {
		Location loc = block.getLocation();
		
		// The lookup scans the list in order, so its cost grows with the number of cached entries.
		if (blockCache.contains(loc)) {
			return true;
		} else {
			return false;
		}
	}
	
	public final static void removeFromCache(Location loc) {
		Block block = loc.getBlock();
		removeFromCache(block);
	}
	
	public final static void removeFromCache(Block block) {
		Location loc = block.getLocation();
		
		if (blockCache.contains(loc)) {
			// This removes only the first matching entry, so a block added twice stays cached
			// after one removal.
			blockCache.remove(loc);
		}
	}
	
	public final static void addToCache(Location loc) {
		Block block = loc.getBlock();
		addToCache(block);
	}
	
	public final static void addToCache(Block block) {
		Location loc = block.getLocation();
		blockCache.add(loc);
	}
	
	/*
	 * Block Collector
	 * Get Blocks between Location
	 */
	public final static Collection<Block> getBlocksBetween(World world, Location loc1, Location loc2) {
		Collection<Block> blocks = new ArrayList<Block>();
		
		double maxX = Math.max(loc1.getX(), loc2.getX());
		double maxY = Math.max(loc1.getY(), loc2.getY());
		double maxZ = Math.max(loc1.getZ(), loc2.getZ());
		
		// Each axis steps by 1 from the minimum up to the maximum inclusive, starting at the raw
		// coordinate. For example, x from 0.5 to 2.2 visits 0.5 and 1.5, so blocks 0 and 1 are
		// included and block 2 is not.
		for (double x = Math.min(loc1.getX(), loc2.getX()); x <= maxX; x++)
        {
			for (double y = Math.min(loc1.getY(), loc2.getY()); y <= maxY; y++)
	        {
				for (double z = Math.min(loc1.getZ(), loc2.getZ()); z <= maxZ; z++)
		        {
					Location loc = LocationUtil.getLocation(world, x, y, z);
		            blocks.add(loc.getBlock());
		        }
	        }
        }
		
		return blocks;
	}
	
	/*
	 * Block Collector
	 * Get Blocks in Radius
	 */
	public final static Collection<Block> getBlocksInRadius(Location loc, double radius) {
		World world = loc.getWorld();
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();

		Collection<Block> blocks = new ArrayList<Block>();

		// Scans a cube of (2*extent+1)^3 integer offsets and keeps those within the radius. For
		// example, radius 1.5 gives extent 2 and 125 candidates: offset (1,1,0) at length 1.41 is
		// kept, while (1,1,1) at length 1.73 is dropped.
		int extent = (int) Math.ceil(radius);
		for(int x2 = -extent; x2 <= extent; x2++) {
			for(int y2 = -extent; y2 <= extent; y2++) {
				for(int z2 = -extent; z2 <= extent; z2++) {
					// Offsets are added to the exact coordinates of the centre, so the sphere is
					// centred on loc itself rather than on its block.
					Location loc2 = LocationUtil.getLocation(world, x + x2, y + y2, z + z2);
					if(loc2.distance(loc) <= radius) {
						blocks.add(loc2.getBlock());
					}
				}
			}
		}

		return blocks;
	}
	
}
