/*
 * Shows a title or subtitle to chosen players on a 1.11 server by writing two packets straight to
 * each player's connection. Both public methods pass their own action to the shared send helper,
 * which builds the times packet and the text packet once and reuses them for every player. An
 * empty collection sends nothing.
 */
package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.TitleSender;
import com.torvovan.acidrain.util.ChatUtil;

import java.util.Collection;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_11_R1.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_11_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends the fade times, then the title or subtitle text, to each listed player.
 */
public class TitleSenderV1_11_R1 implements TitleSender {
	
	@Override
	public void sendTitle(Collection<Player> players, String title, int fadeIn, int remain, int fadeOut) {
		send(players, EnumTitleAction.TITLE, title, fadeIn, remain, fadeOut);
	}
	
	@Override
	public void sendSubtitle(Collection<Player> players, String subtitle, int fadeIn, int remain, int fadeOut) {
		send(players, EnumTitleAction.SUBTITLE, subtitle, fadeIn, remain, fadeOut);
	}
	
	private void send(Collection<Player> players, EnumTitleAction action, String text, int fadeIn, int remain, int fadeOut) {
		// The times must arrive first; the text after them shows with those fades.
		PacketPlayOutTitle times = new PacketPlayOutTitle(fadeIn, remain, fadeOut);
		// The text goes through ChatUtil to chat JSON and is parsed here, before the loop, so if
		// parsing throws, no player gets even the times packet.
		IChatBaseComponent component = IChatBaseComponent.ChatSerializer.a(ChatUtil.toChatJson(text));
		PacketPlayOutTitle packet = new PacketPlayOutTitle(action, component);
		for (Player player : players) {
			PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
			connection.sendPacket(times);
			connection.sendPacket(packet);
		}
	}
	
}
