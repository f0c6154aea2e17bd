/* Stand-in for the server internals, the part shared by every version: a packet sent to a player. */
package standin.nms;

import standin.StandInPlayer;

public interface ServerPacket {

	/** Shows the packet to the player, as the player's game would. */
	void deliverTo(StandInPlayer player);
}
