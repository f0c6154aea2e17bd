/*
 * Groups plugin metadata (name, company, author, website and a developer list) with an activation
 * flag and two string-keyed maps, one of TypeProperties and one of BannedProperties. The
 * no-argument constructor only marks it activated, leaving the text fields null and the list and
 * maps empty. The full constructor replaces every field with its argument, keeping the given
 * collections as they are. Getters hand back those same collections, so changes made through them
 * show up in this object.
 */
package com.torvovan.acidrain.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PluginProperties {

	private boolean activated;
	private String name;
	private String company;
	private String author;
	private String website;
	private List<String> developers = new ArrayList<String>();
	private HashMap<String, TypeProperties> typeProperties = new HashMap<String, TypeProperties>();
	private HashMap<String, BannedProperties> bannedProperties = new HashMap<String, BannedProperties>();
	
	public PluginProperties() {
		
		this.activated = true;
	}
	
	public PluginProperties(boolean activated, String name, String company, String author, String website, List<String> developer, HashMap<String, TypeProperties> typeProperties, HashMap<String, BannedProperties> bannedProperties) {
	
		this.activated = activated;
		this.name = name;
		this.company = company;
		this.author = author;
		this.website = website;
		this.developers = developer;
		this.typeProperties = typeProperties;
		this.bannedProperties = bannedProperties;
	}
	
	// Get Method
	public final boolean isActivated() {
		
		return this.activated;
	}
	
	public final String getName() {
		
		return this.name;
	}
	
	public final String getCompany() {
		
		return this.company;
	}
	
	public final String getAuthor() {
		
		return this.author;
	}
	
	public final String getWebsite() {
		
		return this.website;
	}
	
	public final List<String> getDevelopers() {
		
		return this.developers;
	}
	
	public final HashMap<String, TypeProperties> getTypeProperties() {
		
		return this.typeProperties;
	}
	
	public final HashMap<String, BannedProperties> getBannedProperties() {
		
		return this.bannedProperties;
	}
}
