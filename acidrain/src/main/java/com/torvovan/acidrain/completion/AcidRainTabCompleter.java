/*
 * Builds tab completions for the acid rain command, with each entry gated by a permission group.
 * For the first argument it offers each subcommand the sender may use. For the second it finds the
 * subcommand by alias and, if the sender is allowed, rewrites the arguments into a "World" or
 * "Biome" lookup for AcidRainCommand.listEntries. An empty result becomes null through
 * ListUtil.nullIfEmpty.
 */
package com.torvovan.acidrain.completion;

import com.torvovan.acidrain.command.AcidRainCommand;
import com.torvovan.acidrain.enums.SoundEffect;
import com.torvovan.acidrain.util.ListUtil;
import com.torvovan.acidrain.util.StringUtil;
import com.torvovan.acidrain.util.TextFormatter;
import com.torvovan.acidrain.utility.SenderUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class AcidRainTabCompleter implements TabCompleter {
	
	/*
	 * TAB COMPLETION
	 */
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String args[]) {
		
		// Only the first-argument branch fills this list; in the other branches it stays empty and
		// so yields null.
		List<String> tabList = new ArrayList<String>();
		
		if (args.length == 1) {
			
			if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Help")) {
				
				tabList.add("Help");
				
			}
			
			if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Status")) {
				
				tabList.add("Status");
				
			}
			
			if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Detail")) {
				
				tabList.add("Detail");
				
			}
			
			if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Start")) {
				
				tabList.add("Start");
				
			}
			
			if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Stop")) {
				
				tabList.add("Stop");
				
			}
			
			if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_About")) {
				
				tabList.add("About");
				
			}
			
			if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Reload")) {
				
				tabList.add("Reload");
				
			}
			
			// The sound plays even when the sender lacks every permission and the list ends up
			// empty.
			SenderUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
			
			return ListUtil.nullIfEmpty(tabList);
			
		} else if (args.length == 2) {
		
			String argument1 = args[0];
			// Offset 2 is the slice past the typed word; with exactly two args this is empty,
			// leaving textArgs as just "World " or "Biome ".
			String[] fullArgs = TextFormatter.subArray(args, 2);
			String textArgs;
			
			// Status, Start and Stop all list worlds, while Detail lists biomes; an alias match
			// without the matching permission falls through to the null return below.
			if (StringUtil.isAliasOf(argument1, "AcidRain_Status")) {
				
				if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Status")) {
					
					textArgs = "World " + TextFormatter.joinArgs(fullArgs);
					
					SenderUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
					
					// String.split drops trailing empty strings, so "World ".split(" ") gives the
					// single element "World" as the arguments listEntries receives.
					return AcidRainCommand.listEntries(sender, command, label, textArgs.split(" "));
					
				}
				
			} else if (StringUtil.isAliasOf(argument1, "AcidRain_Detail")) {
				
				if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Detail")) {
					
					textArgs = "Biome " + TextFormatter.joinArgs(fullArgs);
					
					SenderUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
					
					return AcidRainCommand.listEntries(sender, command, label, textArgs.split(" "));
					
				}
				
			} else if (StringUtil.isAliasOf(argument1, "AcidRain_Start")) {
				
				if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Start")) {
	
					textArgs = "World " + TextFormatter.joinArgs(fullArgs);
					
					SenderUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
					
					return AcidRainCommand.listEntries(sender, command, label, textArgs.split(" "));
					
				}
				
			} else if (StringUtil.isAliasOf(argument1, "AcidRain_Stop")) {
				
				if (SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Stop")) {
					
					textArgs = "World " + TextFormatter.joinArgs(fullArgs);
					
					SenderUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
					
					return AcidRainCommand.listEntries(sender, command, label, textArgs.split(" "));
					
				}
				
			}
			
			// Reached for an unknown subcommand or a missing permission; a null return lets Bukkit
			// fall back to its default completions.
			return ListUtil.nullIfEmpty(tabList);

		} else {
			
			// Three or more arguments get no suggestions.
			return ListUtil.nullIfEmpty(tabList);
			
		}
		
	}
	
}
