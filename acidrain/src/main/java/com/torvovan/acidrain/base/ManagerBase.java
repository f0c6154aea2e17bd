/*
 * Parent of the manager facades, which reach the plugin's GameManager through the inherited field.
 */
package com.torvovan.acidrain.base;

import com.torvovan.acidrain.main.AcidRainPlugin;

public class ManagerBase extends PluginComponent {
	
	protected ManagerBase(AcidRainPlugin plugin) {
		super(plugin);
	}
}
