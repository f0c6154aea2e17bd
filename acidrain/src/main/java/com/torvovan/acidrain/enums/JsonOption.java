package com.torvovan.acidrain.enums;

/**
 * Click and hover actions of a chat component; getText is the action name in the chat JSON.
 */
public enum JsonOption {
	
	/**
	 * For example, SHOW_TEXT gives "show_text" and OPEN_URL gives "open_url".
	 */
	OPEN_URL,
	RUN_COMMAND,
	SUGGEST_COMMAND,
	CHANGE_PAGE,
	SHOW_TEXT,
	SHOW_ITEM,
	SHOW_ENTITY;
	
	public final String getText() {
		return this.name().toLowerCase();
	}
	
}
