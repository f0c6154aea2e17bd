/* Stand-in for the server internals, the part shared by every version: a chat packet. */
package standin.nms;

import standin.StandInPlayer;

public class ChatPacket implements ServerPacket {

	private final ChatText component;
	/** 2 is the action bar above the hot bar; the others are the chat box. */
	private final int position;

	protected ChatPacket(ChatText component, int position) {
		this.component = component;
		this.position = position;
	}

	@Override
	public void deliverTo(StandInPlayer player) {
		if (position == 2) {
			player.receiveTitle("actionbar", component.getPlainText());
		} else {
			player.receiveChat(component.getPlainText());
		}
	}
}
