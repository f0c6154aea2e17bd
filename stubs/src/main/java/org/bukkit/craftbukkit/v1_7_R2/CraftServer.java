/* Stand-in for the Minecraft server internals (v1_7_R2): the server, over the shared stand-in server. */
package org.bukkit.craftbukkit.v1_7_R2;

public class CraftServer extends standin.StandInServer {

	public CraftServer() {
		super();
	}
}
