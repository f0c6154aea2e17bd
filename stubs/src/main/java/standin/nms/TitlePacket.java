/* Stand-in for the server internals, the part shared by every version: a title packet. */
package standin.nms;

import java.util.Locale;

import standin.StandInPlayer;

public class TitlePacket implements ServerPacket {

	private final String kind;
	private final ChatText text;

	/** Shows the text as the action names it: TITLE or SUBTITLE. */
	protected TitlePacket(Enum<?> action, ChatText text) {
		this.kind = action.name().toLowerCase(Locale.ROOT);
		this.text = text;
	}

	/** Only sets the fade times of the next title, so it shows nothing by itself. */
	protected TitlePacket() {
		this.kind = null;
		this.text = null;
	}

	@Override
	public void deliverTo(StandInPlayer player) {
		if (kind != null) {
			player.receiveTitle(kind, text.getPlainText());
		}
	}
}
