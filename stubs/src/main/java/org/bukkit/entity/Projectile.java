/* Stand-in for the Bukkit API: a flying projectile. */
package org.bukkit.entity;

public interface Projectile extends Entity {
}
