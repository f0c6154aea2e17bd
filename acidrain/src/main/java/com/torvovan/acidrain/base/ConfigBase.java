/*
 * Empty subtype of PluginComponent whose constructor only passes the plugin up.
 */
package com.torvovan.acidrain.base;

import com.torvovan.acidrain.main.AcidRainPlugin;

public class ConfigBase extends PluginComponent {
	
	protected ConfigBase(AcidRainPlugin plugin) {
		super(plugin);
	}
}
