/*
 * Sends chat text to chosen players as a raw packet and renders an item as text, using the v1_7_R3
 * server classes. sendMessage turns the message into JSON with ChatUtil, parses it into a
 * component and sends the packet to each player.
 */
package com.torvovan.acidrain.api.version;

import java.util.Collection;

import net.minecraft.server.v1_7_R3.ChatSerializer;
import net.minecraft.server.v1_7_R3.IChatBaseComponent;
import net.minecraft.server.v1_7_R3.NBTTagCompound;
import net.minecraft.server.v1_7_R3.PacketPlayOutChat;
import net.minecraft.server.v1_7_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_7_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.torvovan.acidrain.api.ChatAdapter;
import com.torvovan.acidrain.util.ChatUtil;

public class ChatAdapter1_7R3 implements ChatAdapter {
	
	@Override
	public void sendMessage(Collection<Player> players, String message) {
		String fullChatJson = ChatUtil.toChatJson(message);
		// In this package ChatSerializer is a class of its own. It is parsed once, so every player
		// receives the same packet.
		IChatBaseComponent comp = ChatSerializer.a(fullChatJson);
		PacketPlayOutChat packet = new PacketPlayOutChat(comp);
		for(Player player : players){
			// Throws ClassCastException unless the player is a CraftPlayer.
			CraftPlayer craftPlayer = (CraftPlayer) player;
			PlayerConnection playerConnection = craftPlayer.getHandle().playerConnection;
			playerConnection.sendPacket(packet);
		}
	}

	@Override
	public String serializeItem(ItemStack item) {
		net.minecraft.server.v1_7_R3.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(item);
		NBTTagCompound compound = nmsItemStack.save(new NBTTagCompound());
		// Removes every double quote from the NBT text, so a value printed as "Acid" comes out as
		// Acid.
		return compound.toString().replaceAll("\"", "");
	}
	
	
}
