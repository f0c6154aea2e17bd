/*
 * Holds two string lists, messages and servers, read back through getters; the no-argument
 * constructor leaves both empty.
 */
package com.torvovan.acidrain.data;

import java.util.ArrayList;
import java.util.List;

public class BannedProperties {

	private List<String> messages = new ArrayList<String>();
	private List<String> servers = new ArrayList<String>();
	
	public BannedProperties() {
		
	}
	
	/**
	 * Keeps the given list references, so a null argument makes its getter return null.
	 */
	public BannedProperties(List<String> messages, List<String> servers) {
		
		this.messages = messages;
		this.servers = servers;
	}

	// Get Method
	public final List<String> getMessages() {
		
		return this.messages;
	}
	
	public final List<String> getServers() {
		
		return this.servers;
	}
	
}
