package com.torvovan.acidrain.core;

import com.torvovan.acidrain.enums.NmsVersion;

/**
 * Holds the running server's internals version; the plug-in sets it at start, before
 * VersionBridge.setup().
 */
public class PluginCore {

	/**
	 * Null until assigned, so any read before start-up sees null.
	 */
	public static NmsVersion nmsVersion;

}
