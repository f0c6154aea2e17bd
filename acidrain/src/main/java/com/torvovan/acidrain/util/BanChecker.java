/*
 * Static helpers that report server details (name, Bukkit version, heap in megabytes, local
 * address, TPS), check whether this server's local address is listed in the license properties'
 * banned entries, and classify the running NMS version. isBanned depends on getBanReason, which
 * compares each listed server entry with getIP. The version helpers parse either Bukkit's version
 * string or the package name of the server class.
 */
package com.torvovan.acidrain.util;

import com.torvovan.acidrain.nms.VersionBridge;
import com.torvovan.acidrain.manager.LicenseManager;
import com.torvovan.acidrain.core.PluginCore;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BanChecker {
	
	public static final String getName() {
		return Bukkit.getServerName();
	}
	
	public static final String getVersion() {
		return Bukkit.getVersion();
	}
	
	public static final long getFreeMemory() {
		// Integer division truncates, so 1,572,863 free bytes report as 1 MB.
		return Runtime.getRuntime().freeMemory() / (1024 * 1024);
	}
	
	public static final long getMaxMemory() {
		return Runtime.getRuntime().maxMemory() / (1024 * 1024);
	}
	
	/**
	 * Each term is truncated to whole megabytes separately, so the result can differ by one from
	 * converting the exact byte difference.
	 */
	public static final long getUsedMemory() {
		// Subtracts current free heap from the allocated heap.
		return Runtime.getRuntime().totalMemory() / (1024 * 1024) - getFreeMemory();	
	}
	
	public static final String getIP() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			// This fallback text is compared against banned entries just like a real address.
			return "Local";
		}
	}
	
	public static final double getTps() {
		return VersionBridge.getTps();
	}
	
	public static final boolean isBanned() {
		if (getBanReason() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public static final String getBanReason() {
		// Returns the first reason whose server list holds this server's address, ignoring case,
		// or null when nothing matches or the map is empty; getIP is called again for every entry
		// checked.
		for (String reason : LicenseManager.getPluginProperties().getBannedProperties().keySet())
			for (String ip : LicenseManager.getPluginProperties().getBannedProperties().get(reason).getServers())
				if (!ip.equalsIgnoreCase(getIP()))
					continue;
				else
					return reason;
		
		return null;
	}
	
	public static final boolean isPluginEnabled2(Plugin plugin) {
		return Bukkit.getPluginManager().isPluginEnabled(plugin);
	}
	
	public static final String getServerPackageVersion() {
		try {
			// Dots become commas before splitting, and the fourth segment is taken:
			// org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3. A package with fewer than four
			// segments returns null.
			return Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		} catch (ArrayIndexOutOfBoundsException arrayIndexException) {
			return null;
		}
	}
	
	public static final String getMinecraftVersion() {
		String[] baseVersion = Bukkit.getVersion().split(" ");
		// Takes the last space-separated token and drops ")": "git-Spigot (MC: 1.8.8)" gives
		// "1.8.8".
		String fullVersion = baseVersion[baseVersion.length - 1].replace(")", "");
		return fullVersion;
	}
	
	public static final String getServerVersion() { // Only include the first 2 number
		String fullVersion = getMinecraftVersion();
		// "1.8.8" splits into 1, 8, 8 and returns "1.8"; a version with no dot would throw on
		// index 1.
		String[] serverVersion = fullVersion.replace(".", " ").split(" ");
		String version = serverVersion[0] + "." + serverVersion[1];
		return version;
	}
	
	public static final boolean is17() {
		// A null nmsVersion throws NullPointerException in this switch; otherwise only the listed
		// revisions return true, as in the sibling checks below.
		switch (PluginCore.nmsVersion) {
		case V1_7_R1:
			return true;
		case V1_7_R2:
			return true;
		case V1_7_R3:
			return true;
		case V1_7_R4:
			return true;
		default:
			return false;
		}
	}
	
	public static final boolean is18() {
		switch (PluginCore.nmsVersion) {
		case V1_8_R1:
			return true;
		case V1_8_R2:
			return true;
		case V1_8_R3:
			return true;
		default:
			return false;
		}
	}
	
	public static final boolean is19() {
		switch (PluginCore.nmsVersion) {
		case V1_9_R1:
			return true;
		case V1_9_R2:
			return true;
		default:
			return false;
		}
	}
	
	public static final boolean is110() {
		switch (PluginCore.nmsVersion) {
		case V1_10_R1:
			return true;
		default:
			return false;
		}
	}
	
	public static final boolean is111() {
		switch (PluginCore.nmsVersion) {
		case V1_11_R1:
			return true;
		default:
			return false;
		}
	}
}
