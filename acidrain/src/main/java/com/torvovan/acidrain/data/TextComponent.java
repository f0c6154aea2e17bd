/*
 * Builds a chat component and renders it as a JSON string: a base text with optional color and
 * insertion, followed by a list of extra text parts. Click and hover events are stored in maps
 * keyed by the index of the extra they belong to, and setClickEvent and setHoverEvent attach to
 * whichever extra was added last, so extras must be added before their events. read assembles
 * nested maps, wraps them in a json-simple JSONObject and formats the result through
 * TextFormatter. Setters return this for chaining.
 */
package com.torvovan.acidrain.data;

import com.torvovan.acidrain.enums.JsonOption;
import com.torvovan.acidrain.util.TextFormatter;
import com.torvovan.acidrain.util.ChatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONObject;

@SuppressWarnings("unchecked")
public class TextComponent extends ChatUtil {

	/**
	 * Null fields are left out of the JSON, except text, which falls back to an empty string.
	 */
	private String text = null;
	private String color = null;
	private String insertion = null;
	private List<String> extras;
	/**
	 * Keyed by extra index; a click event's option and its value sit at the same key in
	 * clickEvents and clickValues, and likewise for the hover maps.
	 */
	private HashMap<Integer, JsonOption> clickEvents;
	private HashMap<Integer, JsonOption> hoverEvents;
	private HashMap<Integer, String> clickValues;
	private HashMap<Integer, String> hoverValues;

	public TextComponent() {
		
		this.extras = new ArrayList<String>();
		this.clickEvents = new HashMap<Integer, JsonOption>();
		this.hoverEvents = new HashMap<Integer, JsonOption>();
		this.clickValues = new HashMap<Integer, String>();
		this.hoverValues = new HashMap<Integer, String>();
	}
	
	public TextComponent(String rawText) {
		
		this.extras = new ArrayList<String>();
		this.clickEvents = new HashMap<Integer, JsonOption>();
		this.hoverEvents = new HashMap<Integer, JsonOption>();
		this.clickValues = new HashMap<Integer, String>();
		this.hoverValues = new HashMap<Integer, String>();
		this.setText(rawText);
	}
	
	public TextComponent(String rawText, String color) {
		
		this.extras = new ArrayList<String>();
		this.clickEvents = new HashMap<Integer, JsonOption>();
		this.hoverEvents = new HashMap<Integer, JsonOption>();
		this.clickValues = new HashMap<Integer, String>();
		this.hoverValues = new HashMap<Integer, String>();
		this.setText(rawText);
		this.setColor(color);
	}
	
	public TextComponent(String rawText, String color, String insertion) {
		
		this.extras = new ArrayList<String>();
		this.clickEvents = new HashMap<Integer, JsonOption>();
		this.hoverEvents = new HashMap<Integer, JsonOption>();
		this.clickValues = new HashMap<Integer, String>();
		this.hoverValues = new HashMap<Integer, String>();
		this.setText(rawText);
		this.setColor(color);
		this.setInsertion(insertion);
	}

	// Set property method
	public final TextComponent setText(String rawText) {
		
		this.text = rawText;
		
		return this;
	}
	
	public final TextComponent setColor(String color) {
		
		this.color = color;
		
		return this;
	}

	public final TextComponent setInsertion(String insertion) {
		
		this.insertion = insertion;
		
		return this;
	}
	
	public final TextComponent addExtra(String text) {
		
		this.extras.add(text);
		
		return this;
	}
	
	/**
	 * Does nothing until at least one extra exists, and then targets the last one; calling it
	 * again replaces that extra's event. For example, after addExtra("a") and addExtra("b") the
	 * event goes to index 1. An option that ChatUtil.isClickOption rejects is ignored.
	 */
	public final TextComponent setClickEvent(JsonOption jsonOption, String value) {
		
		if (this.isAvailable() && ChatUtil.isClickOption(jsonOption)) {
			
			this.clickEvents.put(this.getIndex(), jsonOption);
			this.clickValues.put(this.getIndex(), value);
		}
		
		return this;
	}
	
	/**
	 * The option is checked before adding, so a rejected option drops the text as well as the
	 * event.
	 */
	public final TextComponent addExtraWithClickEvent(String text, JsonOption jsonOption, String value) {
		
		if (ChatUtil.isClickOption(jsonOption)) {
			
			this.addExtra(text);
			this.clickEvents.put(this.getIndex(), jsonOption);
			this.clickValues.put(this.getIndex(), value);
		}
		
		return this;
	}
	
	public final TextComponent setHoverEvent(JsonOption jsonOption, String value) {
		
		if (this.isAvailable() && ChatUtil.isHoverOption(jsonOption)) {
			
			this.hoverEvents.put(this.getIndex(), jsonOption);
			this.hoverValues.put(this.getIndex(), value);
		}
		
		return this;
	}
	
	public final TextComponent addExtraWithHoverEvent(String text, JsonOption jsonOption, String value) {
		
		if (ChatUtil.isHoverOption(jsonOption)) {
			
			this.addExtra(text);
			this.hoverEvents.put(this.getIndex(), jsonOption);
			this.hoverValues.put(this.getIndex(), value);
		}
		
		return this;
	}
	
	// Get property method
	public final String getText() {
		
		return this.text;
	}
	
	public final String getColor() {
		
		return this.color;
	}
	
	public final String getInsertion() {
		
		return this.insertion;
	}
	
	/**
	 * Counts extras only; the base text is not included.
	 */
	public final int getSize() {
		
		return this.extras.size();
	}
	
	public final String getExtra(int index) {
		
		return index < this.getSize() && index >= 0 ? this.extras.get(index) : null;
	}
	
	public final JsonOption getClickEvent(int index) {
		
		return this.clickEvents.get(index);
	}
	
	public final String getClickValue(int index) {
		
		return this.clickValues.get(index);
	}
	
	public final JsonOption getHoverEvent(int index) {
		
		return this.hoverEvents.get(index);
	}
	
	public final String getHoverValue(int index) {
		
		return this.hoverValues.get(index);
	}
	
	// Contain property method
	public final boolean isValidIndex(int index) {
		
		return index < this.getSize() && index >= 0;
	}
	
	public final boolean hasText() {
		
		return this.text != null;
	}
	
	public final boolean hasColor() {
		
		return this.color != null;
	}
	
	public final boolean hasInsertion() {
		
		return this.insertion != null;
	}
	
	/**
	 * Range-checked against the extras list, whereas getClickEvent and getClickValue look up the
	 * map directly and return null for missing keys.
	 */
	public final boolean hasClickEvent(int index) {
		
		return this.isValidIndex(index) ? this.clickEvents.containsKey(index) : false;
	}
	
	public final boolean hasHoverEvent(int index) {
		
		return this.isValidIndex(index) ? this.hoverEvents.containsKey(index) : false;
	}
	
	// Read String method
	public final String read() {
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		String text = null;
		
		// Text is emitted even when unset, as an empty string, so the output always has a text
		// key.
		if (this.hasText()) {
			
			map.put("text", this.getText());
			
		} else {
			
			map.put("text", "");
		}
		
		if (this.hasColor()) {
			
			map.put("color", this.getColor());
		}
		
		if (this.hasInsertion()) {
			
			map.put("insertion", this.getInsertion());
		}
		
		if (this.isAvailable()) {
			
			List<Object> extra = new ArrayList<Object>();
			
			// Each extra becomes an object with its own text and, when set at that index,
			// clickEvent and hoverEvent objects holding the option's getText() as action and the
			// stored value.
			for (int i = 0; i < this.getSize(); i++) {
				
				HashMap<String, Object> mapExtra = new HashMap<String, Object>();
				text = this.getExtra(i);
				mapExtra.put("text", text);
				
				if (this.hasClickEvent(i)) {
					
					HashMap<String, String> mapClick = new HashMap<String, String>();
					mapClick.put("action", this.getClickEvent(i).getText());
					mapClick.put("value", this.getClickValue(i));
					mapExtra.put("clickEvent", mapClick);
				}
				
				if (this.hasHoverEvent(i)) {
					
					HashMap<String, String> mapHover = new HashMap<String, String>();
					mapHover.put("action", this.getHoverEvent(i).getText());
					mapHover.put("value", this.getHoverValue(i));
					mapExtra.put("hoverEvent", mapHover);
				}
					
				extra.add(mapExtra);
			}
			
			if (!extra.isEmpty()) {
				
				map.put("extra", extra);
			}
		}
		
		// json-simple's JSONObject is a HashMap, so key order in the output follows hashing, not
		// insertion order.
		JSONObject jsonObject = new JSONObject(map);
		
		// The JSON string is passed through TextFormatter.colorize before it is returned.
		return TextFormatter.colorize(jsonObject.toString());
	}
	
	/**
	 * Index of the most recent extra, or -1 when the list is empty, which is why callers guard
	 * with isAvailable or add an extra first.
	 */
	private int getIndex() {
		
		return this.extras.size() - 1;
	}
	
	private boolean isAvailable() {
		
		return !this.extras.isEmpty();
	}
}
