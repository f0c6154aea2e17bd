package com.torvovan.acidrain.manager.plugin;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.util.TextUtil;

/**
 * Paths and other values of the bundled data file, read through TextUtil.
 */
public class DataManager extends ManagerBase {
	
	protected DataManager(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	public final String getPath(String key) {
		// This is the same lookup LicenseManager and Metrics use for their addresses.
		return TextUtil.getText(key);
	}
}
