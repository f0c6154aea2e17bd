/*
 * Builds tab-completion suggestions for the plugin's command, limited by what the sender may use.
 * With one argument it offers the subcommand words whose key passes the command manager's
 * permission check. With two, it matches the first argument: Status, Start and Stop offer loaded
 * world names, and Detail offers biome names, each only if that permission also passes. Any other
 * argument count leaves the candidate list empty. The list and the raw arguments go to a utility
 * whose result is returned.
 */
package com.torvovan.acidrain.command;

import com.torvovan.acidrain.base.PluginComponent;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.plugin.CommandManager;
import com.torvovan.acidrain.manager.plugin.PluginManager;
import com.torvovan.acidrain.enums.SoundEffect;
import com.torvovan.acidrain.util.TabCompleterUtil;
import com.torvovan.acidrain.utility.SenderUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class AcidRainTabCompleter extends PluginComponent implements TabCompleter {
	
	public AcidRainTabCompleter(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		
		PluginManager pluginManager = plugin.getPluginManager();
		CommandManager commandManager = pluginManager.getCommandManager();
		
		List<String> tabList = new ArrayList<String>();

		// The click sound is sent on every completion request, before any branch, so it plays even
		// when no suggestions result.
		SenderUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
		
		// The word still being typed counts as an argument, so "/acidrain St" arrives as ["St"]
		// and takes this branch.
		if (args.length == 1) {
			
			// Each key is checked on its own, so a sender who passes only AcidRain_Status and
			// AcidRain_Stop gets ["Status", "Stop"], in this fixed order.
			if (commandManager.checkPermission(sender, "AcidRain_Help")) tabList.add("Help");
			if (commandManager.checkPermission(sender, "AcidRain_Status")) tabList.add("Status");
			if (commandManager.checkPermission(sender, "AcidRain_Detail")) tabList.add("Detail");
			if (commandManager.checkPermission(sender, "AcidRain_Start")) tabList.add("Start");
			if (commandManager.checkPermission(sender, "AcidRain_Stop")) tabList.add("Stop");
			if (commandManager.checkPermission(sender, "AcidRain_About")) tabList.add("About");
			if (commandManager.checkPermission(sender, "AcidRain_Reload")) tabList.add("Reload");
			
		} else if (args.length == 2) {
			
			String argument1 = args[0];

			// Only the first matching branch adds suggestions, and a first word such as "Help"
			// matches none and leaves the list empty.
			if (commandManager.checkCommand(argument1, "AcidRain_Status")) {
				
				if (commandManager.checkPermission(sender, "AcidRain_Status")) {
					
					List<String> worldNames = new ArrayList<String>();
					
					// Worlds are read from the server at call time, so a world loaded after
					// startup is offered too.
					for (World world : Bukkit.getWorlds()) {
						
						String worldName = world.getName();
						
						worldNames.add(worldName);
					}
					
					tabList.addAll(worldNames);
				}
			} else if (commandManager.checkCommand(argument1, "AcidRain_Detail")) {
				
				if (commandManager.checkPermission(sender, "AcidRain_Detail")) {
					
					List<String> biomeNames = new ArrayList<String>();
					
					// The names come from each Biome constant's toString(), not from any one
					// world, so every biome known to the server is offered.
					for (Biome biome : Biome.values()) {
						
						String biomeName = biome.toString();
						
						biomeNames.add(biomeName);
					}
					
					tabList.addAll(biomeNames);
				}
			} else if (commandManager.checkCommand(argument1, "AcidRain_Start")) {
				
				if (commandManager.checkPermission(sender, "AcidRain_Start")) {
					
					List<String> worldNames = new ArrayList<String>();
					
					for (World world : Bukkit.getWorlds()) {
						
						String worldName = world.getName();
						
						worldNames.add(worldName);
					}
					
					tabList.addAll(worldNames);
				}	
			} else if (commandManager.checkCommand(argument1, "AcidRain_Stop")) {
				
				if (commandManager.checkPermission(sender, "AcidRain_Stop")) {
					
					List<String> worldNames = new ArrayList<String>();
					
					for (World world : Bukkit.getWorlds()) {
						
						String worldName = world.getName();
						
						worldNames.add(worldName);
					}
					
					tabList.addAll(worldNames);
				}	
			}
		}
		
		// The utility's returned list, not tabList itself, is what the server shows, and it also
		// receives every typed argument.
		return TabCompleterUtil.returnList(tabList, args);
	}
}
