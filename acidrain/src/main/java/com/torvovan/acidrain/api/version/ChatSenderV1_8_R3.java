/*
 * Wraps a message in a JSON text component, parses it into a chat packet once, and sends that same
 * packet to each listed player.
 */
package com.torvovan.acidrain.api.version;

import com.torvovan.acidrain.api.MessageBroadcaster;

import java.util.Collection;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ChatSenderV1_8_R3 implements MessageBroadcaster {
	
	@Override
	public void broadcast(Collection<Player> players, String message) {

		// Escape the message so it stays a single JSON string value
		String text = message == null ? null : message.replace("\\", "\\\\").replace("\"", "\\\"");
		// Backslashes are escaped before quotes so a quote's new backslash is not doubled: a"b
		// becomes {"text": "a\"b"}. A null message is concatenated as the text null.
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + text + "\"}");
		// The cast is needed because this constructor takes a byte there.
		PacketPlayOutChat packet = new PacketPlayOutChat(icbc, (byte) 2);
		
		for (Player player : players) {
			
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
		}
		
	}

}
