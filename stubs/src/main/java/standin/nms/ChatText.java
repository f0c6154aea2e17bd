/* Stand-in for the server internals, the part shared by every version: a chat component. */
package standin.nms;

import java.util.List;
import java.util.Map;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class ChatText {

	private final String text;

	/** Reads chat JSON; JSON that does not parse is refused, as the server refuses it. */
	protected ChatText(String json) {
		try {
			text = plain(new JSONParser().parse(json)).replaceAll("\u00a7.", "");
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not chat JSON: " + json, e);
		}
	}

	/** The text a player reads: "text" followed by the "extra" parts, without colour codes. */
	public String getPlainText() {
		return text;
	}

	/**
	 * Reads only text and extra; a translate part gives nothing, where the game shows the
	 * translation.
	 */
	private static String plain(Object part) {
		StringBuilder out = new StringBuilder();
		if (part instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) part;
			if (map.get("text") != null) {
				out.append(map.get("text"));
			}
			if (map.get("extra") != null) {
				out.append(plain(map.get("extra")));
			}
		} else if (part instanceof List) {
			for (Object child : (List<?>) part) {
				out.append(plain(child));
			}
		} else if (part != null) {
			out.append(part);
		}
		return out.toString();
	}
}
