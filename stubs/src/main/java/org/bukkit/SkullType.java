/* Stand-in for the Bukkit API: the kinds of skull. */
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
