/* Stand-in for the server internals, the part shared by every version: a player's connection. */
package standin.nms;

import standin.StandInPlayer;

public class Connection {

	private final StandInPlayer player;

	protected Connection(StandInPlayer player) {
		this.player = player;
	}

	protected void deliver(ServerPacket packet) {
		packet.deliverTo(player);
	}
}
