/*
 * Copies sets, arrays and collections of strings into new colorized lists, and edits string lists
 * in place by line index, returning the same list so calls can be chained.
 */
package com.torvovan.acidrain.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class CollectionUtil {

	/**
	 * Output order is whatever order the given set iterates in.
	 */
	public static final List<String> toStringList(Set<String> list) {
		List<String> array = new ArrayList<String>();
		
		for (String key : list) {
			array.add(TextFormatter.colorize(key));
		}

		return array;
	}
	
	public static final Collection<String> toStringCollection(Set<String> list) {
		Collection<String> collection = new ArrayList<String>();
		
		for (String key : list) {
			collection.add(TextFormatter.colorize(key));
		}
		
		return collection;
	}
	
	public static final List<String> toStringList(String[] list) {
		List<String> array = new ArrayList<String>();
		
		for (String key : list) {
			array.add(TextFormatter.colorize(key));
		}

		return array;
	}
	
	public static final Collection<String> toStringCollection(String[] list) {
		Collection<String> collection = new ArrayList<String>();
		
		for (String key : list) {
			collection.add(TextFormatter.colorize(key));
		}
		
		return collection;
	}
	
	public static final List<String> toStringList(Collection<String> collection) {
		List<String> array = new ArrayList<String>();
		
		for (String key : collection) {
			array.add(TextFormatter.colorize(key));
		}

		return array;
	}
	
	public static final List<String> addLine(List<String> list, String text) {
		list.add(text);
		return list;
	}
	
	public static final List<String> insertLine(List<String> list, int index, String text) {
		return insertLine(list, index, text, false);
	}
	
	/**
	 * Example: size 3 and index 5 give padCount 2, so two empty lines are appended and the text
	 * lands at index 5. When the index equals the size, the text is simply appended. Only an index
	 * inside the list (padCount below 0) lets replace remove the old line first, so the text takes
	 * its place instead of pushing it down.
	 */
	public static final List<String> insertLine(List<String> list, int index, String text, boolean replace) {
		int size = list.size();
		int padCount = index - size;
		
		// Pad with empty lines up to the requested index
		if (padCount > 0) {
			for (int t = 0; t < padCount; t++) {
				list.add("");
			}
		}
		
		// A negative index also makes padCount negative; the list's remove or add then throws
		// IndexOutOfBoundsException.
		if (replace && padCount < 0) {
			list.remove(index);
		}
		
		list.add(index, text);
		
		return list;
	}
	
	public static final List<String> removeLine(List<String> list, int index) {
		int size = list.size();
		
		// Out-of-range indexes are ignored and the list is returned unchanged.
		if (index >= 0 && index < size) {
			list.remove(index);
		}
		
		return list;
	}

}
