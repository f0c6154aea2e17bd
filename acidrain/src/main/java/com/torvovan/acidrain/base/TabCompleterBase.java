/*
 * Empty subtype of PluginComponent whose constructor only passes the plugin up.
 */
package com.torvovan.acidrain.base;

import com.torvovan.acidrain.main.AcidRainPlugin;

public class TabCompleterBase extends PluginComponent {
	
	protected TabCompleterBase(AcidRainPlugin plugin) {
		super(plugin);
	}
}
