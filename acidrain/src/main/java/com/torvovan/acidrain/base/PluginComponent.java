/*
 * Root of the base classes, storing the plugin in a protected field that subclasses read directly.
 */
package com.torvovan.acidrain.base;

import com.torvovan.acidrain.main.AcidRainPlugin;

public class PluginComponent {
	
	protected AcidRainPlugin plugin;
	
	protected PluginComponent(AcidRainPlugin plugin) {
		this.plugin = plugin;
	}
}
