/* Stand-in for the server internals of v1_7_R1: the server's side of a player. */
package net.minecraft.server.v1_7_R1;

import standin.StandInPlayer;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(StandInPlayer player) {
		this.playerConnection = new PlayerConnection(player);
	}
}
