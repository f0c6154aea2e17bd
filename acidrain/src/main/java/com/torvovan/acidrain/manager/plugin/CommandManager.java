package com.torvovan.acidrain.manager.plugin;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.util.StringUtil;
import com.torvovan.acidrain.utility.SenderUtil;

import org.bukkit.command.CommandSender;

/**
 * Command aliases and permission groups of the command file, by command key.
 */
public class CommandManager extends ManagerBase {
	
	protected CommandManager(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	public final boolean checkCommand(String argument, String key) {
		// StringUtil decides whether the typed argument is one of the aliases under key.
		return StringUtil.isAliasOf(argument, key);
	}
	
	/**
	 * The permission group of a command is listed under its key with the "Permission_" prefix.
	 */
	public final boolean checkPermission(CommandSender sender, String key) {
		// For example, key "Reload" checks the group "Permission_Reload".
		return SenderUtil.hasPermissionGroup(sender, "Permission_" + key);
	}
}
