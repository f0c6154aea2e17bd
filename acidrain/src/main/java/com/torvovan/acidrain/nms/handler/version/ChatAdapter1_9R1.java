/*
 * Uses the v1_9_R1 internals to send chat JSON to players as a single chat packet and to write an
 * item's tag compound as text.
 */
package com.torvovan.acidrain.nms.handler.version;

import java.util.Collection;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.NBTTagCompound;
import net.minecraft.server.v1_9_R1.PacketPlayOutChat;
import net.minecraft.server.v1_9_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.torvovan.acidrain.api.ChatAdapter;
import com.torvovan.acidrain.util.ChatUtil;

/**
 * v1_9_R1 variant, the same as 1_8_R3 apart from the package.
 */
public class ChatAdapter1_9R1 implements ChatAdapter {
	
	@Override
	public void sendMessage(Collection<Player> players, String message) {
		String fullChatJson = ChatUtil.toChatJson(message);
		// The message is converted to chat JSON first, and ChatSerializer.a parses that JSON into
		// the component the packet carries.
		IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(fullChatJson);
		PacketPlayOutChat packet = new PacketPlayOutChat(comp);
		for(Player player : players){
			CraftPlayer craftPlayer = (CraftPlayer) player;
			PlayerConnection playerConnection = craftPlayer.getHandle().playerConnection;
			playerConnection.sendPacket(packet);
		}
	}

	@Override
	public String serializeItem(ItemStack item) {
		// asNMSCopy gives the server-side copy of the stack, and save fills the new compound from
		// it.
		net.minecraft.server.v1_9_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(item);
		NBTTagCompound compound = nmsItemStack.save(new NBTTagCompound());
		// Stripping all double quotes means a quoted value such as "a b" loses its quotes in the
		// result.
		return compound.toString().replaceAll("\"", "");
	}
	
	
}
