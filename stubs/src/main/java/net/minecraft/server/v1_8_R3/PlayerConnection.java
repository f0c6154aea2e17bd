/* Stand-in for the server internals of v1_8_R3: a player's connection, which delivers packets to that player. */
package net.minecraft.server.v1_8_R3;

import standin.StandInPlayer;
import standin.nms.Connection;

public class PlayerConnection extends Connection {

	PlayerConnection(StandInPlayer player) {
		super(player);
	}

	public void sendPacket(Packet packet) {
		deliver(packet);
	}
}
