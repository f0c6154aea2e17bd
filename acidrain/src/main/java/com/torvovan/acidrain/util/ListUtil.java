/*
 * Returns null for an empty list and the same list object otherwise.
 */
package com.torvovan.acidrain.util;

import java.util.List;

public class ListUtil {

	/*
	 * NULL IF EMPTY
	 */
	public static final List<String> nullIfEmpty(List<String> tabList) {
		
		if (tabList.isEmpty()) {
			
			return null;
			
		} else {
			
			return tabList;
			
		}
		
	}
	
}
