/*
 * Holds a version string with announcement and changelog lists. The no-argument constructor takes
 * the version from PluginUtil.getCurrentVersion(), the one-argument form uses the given version,
 * and both start with empty lists; the three-argument form keeps the lists passed in.
 */
package com.torvovan.acidrain.data;

import com.torvovan.acidrain.util.PluginUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeProperties {

	private String version;
	private List<String> announcements = new ArrayList<String>();
	private List<String> changelog = new ArrayList<String>();
	
	public TypeProperties() {
		
		this.version = PluginUtil.getCurrentVersion();
	}
	
	public TypeProperties(String version) {
		
		this.version = version;
	}
	
	public TypeProperties(String version, List<String> announcement, List<String> changelog) {
		
		this.version = version;
		this.announcements = announcement;
		this.changelog = changelog;
	}

	// Get Method
	public final String getVersion() {
		
		return this.version;
	}
	
	public final List<String> getAnnouncements() {
		
		return this.announcements;
	}
	
	public final List<String> getChangelog() {
		
		return this.changelog;
	}
	
}
