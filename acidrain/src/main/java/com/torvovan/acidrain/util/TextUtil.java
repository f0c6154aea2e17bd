/*
 * Reads texts from DataCache by key, ignoring case, and finds the colour code that is active just
 * before a word in a message.
 */
package com.torvovan.acidrain.util;

import com.torvovan.acidrain.settings.DataCache;

public class TextUtil {

	public final static String getText(String key){
		for (String str : DataCache.getData().keySet()){
			if (str.equalsIgnoreCase(key)){
				return DataCache.getData().get(str);
			}
		}
		// Returns null when no key matches.
		return null;
	}
	
	public final static String getLastColorCode(String text, String word) {
		// String.split treats word as a regular expression. Only the text before the first match
		// is checked, or the whole text if there is no match.
		String[] subSplit = text.split(word);
		
		if (subSplit[0].contains("&")) {
			String[] colorParts = subSplit[0].split("&", -1);
			int length = colorParts.length;
			
			// For example, with text "&aHi &bWorld" and word "World", the parts are "", "aHi ",
			// "b", so the result is the colorized "&b". A trailing "&" leaves an empty last part
			// and gives "".
			if (colorParts[(length - 1)].length() > 0) {
				String charBefore = "&" + colorParts[(length - 1)].charAt(0);
				return TextFormatter.colorize(charBefore);
			} else {
				return "";
			}
		} else {
			return "";
		}
	}
	
}
