package com.torvovan.acidrain.util;

import com.torvovan.acidrain.enums.JsonOption;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Chat JSON helpers; '&' colour codes are turned into the server's. A tooltip is written into a
 * message as {@code <tooltip=lines>text</tooltip>}; toChatJson turns it into a part with a hover
 * text and toPlainText keeps only its text.
 */
public class ChatUtil {
	
	/**
	 * Both groups are lazy, so a tooltip's lines end at the first '>' and the tooltip ends at the
	 * first closing tag; nested tooltips are not parsed. DOTALL lets either group span line
	 * breaks.
	 */
	private static final Pattern TOOLTIP = Pattern.compile("<tooltip=(.*?)>(.*?)</tooltip>", Pattern.DOTALL);
	
	/**
	 * A line that contains '>' is cut at that point when toChatJson reads the tooltip back.
	 */
	public static final String buildTooltip(String code, String[] lines) {
		return "<tooltip=" + String.join("\n", lines) + ">" + code + "</tooltip>";
	}
	
	/**
	 * A message that already is chat JSON is returned as it is.
	 */
	@SuppressWarnings("unchecked")
	public static final String toChatJson(String message) {
		if (message.startsWith("{") || message.startsWith("[")) {
			return message;
		}
		
		JSONArray extra = new JSONArray();
		Matcher matcher = TOOLTIP.matcher(message);
		int start = 0;
		
		while (matcher.find()) {
			// The text before each tooltip becomes its own part, even when it is empty.
			extra.add(textPart(message.substring(start, matcher.start())));
			
			JSONObject hover = new JSONObject();
			JSONObject part = textPart(matcher.group(2));
			hover.put("action", JsonOption.SHOW_TEXT.getText());
			// The hover lines are passed as they are, without colorize, unlike the visible parts.
			hover.put("value", matcher.group(1));
			part.put("hoverEvent", hover);
			extra.add(part);
			start = matcher.end();
		}
		
		// The text after the last tooltip is always added, so a message with no tooltip becomes a
		// single part.
		extra.add(textPart(message.substring(start)));
		
		JSONObject json = new JSONObject();
		json.put("text", "");
		json.put("extra", extra);
		return json.toJSONString();
	}
	
	public static final String toPlainText(String message) {
		return TOOLTIP.matcher(message).replaceAll("$2");
	}
	
	public static final boolean isClickOption(JsonOption option) {
		return option == JsonOption.OPEN_URL || option == JsonOption.RUN_COMMAND || option == JsonOption.SUGGEST_COMMAND || option == JsonOption.CHANGE_PAGE;
	}
	
	public static final boolean isHoverOption(JsonOption option) {
		return option == JsonOption.SHOW_TEXT || option == JsonOption.SHOW_ITEM || option == JsonOption.SHOW_ENTITY;
	}
	
	@SuppressWarnings("unchecked")
	private static final JSONObject textPart(String text) {
		JSONObject part = new JSONObject();
		part.put("text", TextFormatter.colorize(text));
		return part;
	}
	
}
