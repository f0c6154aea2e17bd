/*
 * Empty subtype of PluginComponent whose protected constructor only passes the plugin up.
 */
package com.torvovan.acidrain.base;

import com.torvovan.acidrain.main.AcidRainPlugin;

public class CommandBase extends PluginComponent {
	
	protected CommandBase(AcidRainPlugin plugin) {
		super(plugin);
	}
}
