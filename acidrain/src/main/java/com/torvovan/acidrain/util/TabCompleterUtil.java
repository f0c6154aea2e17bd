package com.torvovan.acidrain.util;

import java.util.ArrayList;
import java.util.List;

public class TabCompleterUtil {

	/**
	 * The candidates that start with the last argument, ignoring case.
	 */
	public static final List<String> returnList(List<String> list, String[] args) {
		// With no arguments the prefix is empty, so every candidate matches.
		String last = args.length > 0 ? args[args.length - 1].toLowerCase() : "";
		List<String> result = new ArrayList<String>();

		for (String candidate : list) {
			if (candidate.toLowerCase().startsWith(last)) {
				result.add(candidate);
			}
		}

		return result;
	}

}
