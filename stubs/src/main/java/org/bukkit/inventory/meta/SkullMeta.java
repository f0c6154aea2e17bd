/* Stand-in for the Bukkit API: the meta of a skull item (its owner's name). */
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

	boolean hasOwner();

	String getOwner();

	boolean setOwner(String owner);
}
