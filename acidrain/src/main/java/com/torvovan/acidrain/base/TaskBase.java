/*
 * Empty subtype of PluginComponent whose constructor only hands over the plugin.
 */
package com.torvovan.acidrain.base;

import com.torvovan.acidrain.main.AcidRainPlugin;

public class TaskBase extends PluginComponent {
	
	protected TaskBase(AcidRainPlugin plugin) {
		super(plugin);
	}
}
