/* Stand-in for the server internals of v1_8_R3: a joined player, the server's own kind. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;

import standin.StandInPlayer;

public class CraftPlayer extends StandInPlayer {

	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, Location location) {
		super(name, location);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
