/* Stand-in for the Minecraft server internals (v1_11_R1): the server, over the shared stand-in server. */
package org.bukkit.craftbukkit.v1_11_R1;

public class CraftServer extends standin.StandInServer {

	public CraftServer() {
		super();
	}
}
