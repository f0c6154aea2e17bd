/*
 * Handles the command features. It looks up aliases from CommandCache by key, ignoring case. It
 * runs console commands, with placeholders filled in when a player is given, either at once or
 * grouped by tick delay. It also makes a player run a command, optionally with temporary op. A
 * short metadata cooldown marks a bypassed run, and isCommandBypassed reads that mark.
 */
package com.torvovan.acidrain.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import com.torvovan.acidrain.settings.CommandCache;

public class StringUtil {

	public final static boolean hasCommand(String key){
		List<String> commands = getCommandAliases(key);
		return !commands.isEmpty();
	}
	
	public final static List<String> getCommandAliases(String key){
		for (String str : CommandCache.getCommands().keySet()){
			if (str.equalsIgnoreCase(key)){
				return CommandCache.getCommands().get(str);
			}
		}
		// A missing key gives an empty list, which is what makes hasCommand false.
		return new ArrayList<String>();
	}
	
	public final static boolean isAliasOf(String argument, String command){
		for (String alias : getCommandAliases(command)){
			if (alias.equalsIgnoreCase(argument)){
				return true;
			}
		}
		return false;
	}
	
	public final static void runCommandOrder(HashMap<Integer, List<String>> order){
		runCommandOrder(order, null);
	}
	
	public final static void runCommandOrder(HashMap<Integer, List<String>> order, final Player player){
		// Each key is a delay in ticks. For example, {0:[a], 20:[b]} runs a at once and b 20 ticks
		// later.
		for (final int i : order.keySet()){
			if (i == 0){
				for (String command : order.get(i)){
					dispatchCommand(command, player);
				}
			}else{
				new BukkitRunnable(){
					@Override
					public void run(){
						// The list is read from the map when the task runs, so changes to the map
						// before then affect what runs.
						for (String command : order.get(i)){
							dispatchCommand(command, player);
						}
					}
				}.runTaskLater(PluginUtil.getPlugin(), i);
			}
		}
	}
	
	/*
	 * Command Dispatcher
	 */
	public final static void dispatchCommand(String command){
		dispatchCommand(command, null);
	}
	
	public final static void dispatchCommand(String command, Player player){
		if (player != null){
			command = TextFormatter.replacePlaceholders(player, command);
		}
		// The command always runs as the console. The player is used only to fill in placeholders.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
	}
	
	/*
	 * Command Performer
	 */
	public final static void performCommand(Player player, String command, boolean bypass) {
		// If the player is already op or bypass is false, the command runs with the player's own
		// permissions.
		if (!player.isOp()){
			// The cooldown is set before granting op so isCommandBypassed can see this run; op is
			// withdrawn once the command returns or throws.
			if (bypass){
				setCommandCooldown(player);
				player.setOp(true);
				try {
					player.performCommand(command);
				} finally {
					player.setOp(false);
				}
			}else{
				player.performCommand(command);
			}
		}else{
			player.performCommand(command);	
		}
	}
	
	public final static void setCommandCooldown(Entity entity) {
		String key = getCooldownKey();
		// The cooldown lasts 50 milliseconds.
		long time = 50;

		MetadataUtil.setCooldown(entity, key, time);
	}

	public final static boolean isCommandBypassed(Entity entity) {
		String key = getCooldownKey();
		
		// Without the metadata the answer is false. With it, the answer depends on whether the 50
		// ms cooldown is still active.
		if (MetadataUtil.hasMetadata(entity, key)) {
			return MetadataUtil.isCooldownActive(entity, key);
		} else {
			return false;
		}
	}

	private final static String getCooldownKey() {
		return "Command_Cooldown:ByPass";
	}
}
