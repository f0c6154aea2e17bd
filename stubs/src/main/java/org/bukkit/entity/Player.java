/* Stand-in for the Bukkit API: a joined player. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;

public interface Player extends HumanEntity, OfflinePlayer {

	boolean performCommand(String commandLine);

	void updateInventory();

	void playSound(Location location, String sound, float volume, float pitch);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
