package com.torvovan.acidrain.utility;

import com.torvovan.acidrain.settings.PluginSetup;

public class LanguageUtil {

	/**
	 * The prefix is an ordinary message under the key "Prefix", so it is null when the language
	 * lacks it.
	 */
	public static final String getPrefix() {
		return getText("Prefix");
	}

	public static final String getText(String key) {
		// Keys match case-insensitively; null when the language has no such message.
		for (String str : PluginSetup.getLanguage().keySet()) {
			if (str.equalsIgnoreCase(key)) {
				return PluginSetup.getLanguage().get(str);
			}
		}
		return null;
	}

}
