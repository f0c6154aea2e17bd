/*
 * Spawns acid drops around each online player whose world is not blocked, has a storm, and is
 * marked ruined by WorldRainManager. For each such player it queues 3 to 6 drops with
 * AcidDropManager. Each drop is placed 10 blocks above the player at a random spot within 10
 * blocks on x and z and gets a random delay.
 */
package com.torvovan.acidrain.task2;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.base.TaskBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.game.GameManager;
import com.torvovan.acidrain.util.LocationUtil;
import com.torvovan.acidrain.util.PlayerUtil;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class AcidDropRunnable extends TaskBase implements Runnable {

	public AcidDropRunnable(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	public void run() {
		
		final GameManager gameManager = this.plugin.getGameManager();

		final ConfigManager mainConfig = ConfigManager.getInstance();
		final List<World> blockedWorlds = mainConfig.getBlockedWorlds();
		
		for (Player player : PlayerUtil.getOnlinePlayers()) {
			
			final World world = player.getWorld();
			
			// All three conditions must hold; players in clear, blocked or unruined worlds get no
			// drops.
			if (!blockedWorlds.contains(world) && world.hasStorm() && gameManager.getWorldRainManager().isWorldRuined(world)) {
				
				final Location loc = player.getLocation();
				// Math.random is in [0, 1), so 3 plus up to 4 truncates to a count from 3 to 6.
				final int dropletCount = (int) ( 3 + (Math.random() * 4) );
				
				for (int t = 0; t < dropletCount; t++) {
					
					// (random - 0.5) * 20 lies in [-10, 10); for example, a roll of 0.75 gives an
					// offset of +5.
					final double x = loc.getX() + ( (Math.random() - 0.5D) * (20) );
					final double y = loc.getY() + 10;
					final double z = loc.getZ() + ( (Math.random() - 0.5D) * (20) );
					// Gives a delay from 0 to 19, spreading the drops' start times.
					final int delay = (int) (Math.random() * 20);
					
					Location dropLocation = LocationUtil.getLocation(loc.getWorld(), x, y, z);
					gameManager.getAcidDropManager().addNewAcidDrop(dropLocation, delay);
				}
			}
		}
	}
}
