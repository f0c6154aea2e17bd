/* Stand-in for the server internals, the part shared by the versions from 1.8: a channel message. */
package standin.nms;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;
import standin.StandInPlayer;

public class PayloadPacket implements ServerPacket {

	private final String channel;

	protected PayloadPacket(String channel) {
		this.channel = channel;
	}

	/** "MC|BOpen" opens the book in the player's hand: the player sees its title. */
	@Override
	public void deliverTo(StandInPlayer player) {
		if (!"MC|BOpen".equals(channel)) {
			return;
		}
		ItemStack held = player.getInventory().getItemInHand();
		ItemMeta meta = held == null ? null : held.getItemMeta();
		if (meta instanceof StandInItemMeta && ((StandInItemMeta) meta).getTags().get("title") != null) {
			player.receiveTitle("book", String.valueOf(((StandInItemMeta) meta).getTags().get("title")));
		}
	}
}
