/*
 * Finds which dependency plug-ins are enabled, links a Vault economy, registers the plug-in's
 * placeholders with any placeholder plug-in found and can print a hook report. The soft and hard
 * dependency names both come from StringUtil.getCommandAliases. A plug-in counts as hooked only
 * while its name is a key in hookStatus, so every has… method and the report read that one map.
 * hookEconomy can remove Vault after detection, which is why the later steps of setup come after
 * it.
 */
package com.torvovan.acidrain.settings;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.hook.EconomyHolder;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.placeholder.PlaceholderApiHook;
import com.torvovan.acidrain.placeholder.PlaceholderReplacerHook;
import com.torvovan.acidrain.util.Chat;
import com.torvovan.acidrain.util.PluginUtil;
import com.torvovan.acidrain.util.StringUtil;
import com.torvovan.acidrain.util.TextFormatter;
import com.torvovan.acidrain.utility.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class HookManager {
	
	/**
	 * Key is the dependency name as spelled in its list; the value is false for the soft list and
	 * true for the hard list. A name in both lists ends up true because the hard loop runs second.
	 * Only key presence is ever read.
	 */
	private static final HashMap<String, Boolean> hookStatus = new HashMap<>();
	
	public static final boolean hasPlaceholderApi() {
		return isHooked("PlaceholderAPI");
	}
	
	public static final boolean hasMvdwPlaceholderApi() {
		return isHooked("MVdWPlaceholderAPI");
	}
	
	/**
	 * The lookup is case-sensitive, while hookEconomy matches Vault ignoring case. A list entry
	 * spelled "vault" therefore gets its economy linked, yet this method returns false.
	 */
	public static final boolean hasVault() {
		return isHooked("Vault");
	}
	
	public static final boolean hasHolographicDisplays() {
		return isHooked("HolographicDisplays");
	}
	
	public static final boolean hasCitizens() {
		return isHooked("Citizens");
	}

	public static final boolean hasMcMmo() {
		return isHooked("mcMMO");
	}

	public static final boolean hasJobsReborn() {
		return isHooked("JobsReborn");
	}
	
	/**
	 * detectPlugins must run first because hookEconomy walks the keys it fills in. ConfigManager
	 * must already be set up, or the hook message flag reads as false.
	 */
	public static final void setup() {
		detectPlugins();
		hookEconomy();
		
		// The plug-in's placeholders are registered with each placeholder plug-in found.
		if (hasPlaceholderApi()) {
			// The cast requires the running plug-in instance to be an AcidRainPlugin, or a
			// ClassCastException ends setup here.
			new PlaceholderApiHook((AcidRainPlugin) PluginUtil.getPlugin(), "acidrain").hook();
		}
		
		if (hasMvdwPlaceholderApi()) {
			new PlaceholderReplacerHook((AcidRainPlugin) PluginUtil.getPlugin(), "acidrain").register();
		}
		
		// The flag comes from ConfigManager, not from Config.
		if (ConfigManager.getInstance().isHookMessage()) {
			sendMessage();
		}
	}
	
	private static final void sendMessage() {		
		// When both lists are empty, nothing is printed, not even the header.
		if (hasAnyDependencies()) {
			// One map serves every line. After "plugin" is set, each entry overwrites "hook" and
			// "status", so a later header still sees the values left by the last entry.
			HashMap<String, String> mapReplacer = new HashMap<>();
			String messageHookHeader = LanguageUtil.getPrefix() + LanguageUtil.getText("Hook_Header");
			String messageHookFooter = LanguageUtil.getPrefix() + LanguageUtil.getText("Hook_Footer");
			
			mapReplacer.put("plugin", PluginUtil.getPluginName());
			messageHookHeader = TextFormatter.replaceVariables(mapReplacer, messageHookHeader);
			messageHookFooter = TextFormatter.replaceVariables(mapReplacer, messageHookFooter);
			
			Chat.sendMessage(messageHookHeader);
			
			if (hasSoftDependencies()) {
				String messageHookSoftHeader = LanguageUtil.getPrefix() + LanguageUtil.getText("Hook_Soft_Dependency_Header");
				
				messageHookSoftHeader = TextFormatter.replaceVariables(mapReplacer, messageHookSoftHeader);
				Chat.sendMessage(messageHookSoftHeader);
				
				for (String hook : getSoftDependencies()) {
					String messageHookSoftList = LanguageUtil.getPrefix() + LanguageUtil.getText("Hook_Soft_Dependency_List");
					
					mapReplacer.put("hook", hook);
					// A listed plug-in that is not enabled, or a Vault removed for lacking an
					// economy, shows the not-hooked text.
					mapReplacer.put("status", isHooked(hook) ? LanguageUtil.getText("Hook_Status_Hooked") : LanguageUtil.getText("Hook_Status_Not_Hook"));
					
					messageHookSoftList = TextFormatter.replaceVariables(mapReplacer, messageHookSoftList);
					Chat.sendMessage(messageHookSoftList);
				}
			}
			
			if (hasHardDependencies()) {
				String messageHookHardHeader = LanguageUtil.getPrefix() + LanguageUtil.getText("Hook_Hard_Dependency_Header");
				
				messageHookHardHeader = TextFormatter.replaceVariables(mapReplacer, messageHookHardHeader);
				Chat.sendMessage(messageHookHardHeader);
				
				for (String hook : getHardDependencies()) {
					String messageHookHardList = LanguageUtil.getPrefix() + LanguageUtil.getText("Hook_Hard_Dependency_List");
					
					mapReplacer.put("hook", hook);
					mapReplacer.put("status", isHooked(hook) ? LanguageUtil.getText("Hook_Status_Hooked") : LanguageUtil.getText("Hook_Status_Not_Hook"));
					
					messageHookHardList = TextFormatter.replaceVariables(mapReplacer, messageHookHardList);
					Chat.sendMessage(messageHookHardList);
				}
			}
			
			Chat.sendMessage(messageHookFooter);
		}
	}
	
	private static final List<String> getSoftDependencies() {
		return StringUtil.getCommandAliases("Soft_Dependency");
	}
	
	private static final List<String> getHardDependencies() {
		return StringUtil.getCommandAliases("Hard_Dependency");
	}
	
	private static final boolean hasHardDependencies() {
		return StringUtil.hasCommand("Hard_Dependency");
	}
	
	private static final boolean hasSoftDependencies() {
		return StringUtil.hasCommand("Soft_Dependency");
	}
	
	private static final boolean hasAnyDependencies() {
		// True if either list names at least one plug-in, whether or not any of them is enabled.
		if (StringUtil.getCommandAliases("Hard_Dependency").isEmpty() && StringUtil.getCommandAliases("Soft_Dependency").isEmpty()) {
			return false;
		} else {
			return true; 
		}
	}
	
	private static final void unhookPlugin(String plugin) {
		hookStatus.remove(plugin);
	}
	
	private static final boolean isHooked(String plugin) {
		return hookStatus.containsKey(plugin);
	}
	
	private static final void detectPlugins() {
		
		// Soft Dependency
		for (String dependency : StringUtil.getCommandAliases("Soft_Dependency")) {
			// Disabled or absent plug-ins leave no key, so isHooked is false for them.
			if (Bukkit.getPluginManager().isPluginEnabled(dependency)) {
				hookStatus.put(dependency, false);
			}
		}
		
		// Hard Dependency
		for (String dependency : StringUtil.getCommandAliases("Hard_Dependency")) {
			if (Bukkit.getPluginManager().isPluginEnabled(dependency)) {
				hookStatus.put(dependency, true);
			}
		}
	}
	
	private static final void hookEconomy() {
		// A copy of the keys is walked, because a Vault without an economy is removed on the way.
		for (String plugin : new ArrayList<String>(hookStatus.keySet())) {
			
			if (plugin.equalsIgnoreCase("Vault")) {
				RegisteredServiceProvider<Economy> economyProvider = PluginUtil.getPlugin().getServer().getServicesManager().getRegistration(Economy.class);
	
				// With no registered Economy service, the holder is left as it was.
				if (economyProvider != null) {
					EconomyHolder.setEconomy(economyProvider.getProvider());
				}
				
				// The holder is checked rather than the provider, so an economy set earlier keeps
				// Vault hooked. With no provider and an empty holder, Vault's key is removed and
				// hasVault returns false.
				if (EconomyHolder.getEconomy() == null ) {
					unhookPlugin(plugin);
				}
			}
		}
	}
}
