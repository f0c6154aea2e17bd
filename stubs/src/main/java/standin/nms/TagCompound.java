/* Stand-in for the server internals, the part shared by every version: keyed item data. */
package standin.nms;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TagCompound implements Tag {

	private final Map<String, Object> values;

	protected TagCompound() {
		this(new LinkedHashMap<String, Object>());
	}

	/** A view over data kept elsewhere, such as an item's: changes go to that data. */
	protected TagCompound(Map<String, Object> values) {
		this.values = values;
	}

	public void set(String key, Tag tag) {
		values.put(key, tag.value());
	}

	public void setString(String key, String value) {
		values.put(key, value);
	}

	public void setInt(String key, int value) {
		values.put(key, value);
	}

	public void setLong(String key, long value) {
		values.put(key, value);
	}

	public void setDouble(String key, double value) {
		values.put(key, value);
	}

	public void remove(String key) {
		values.remove(key);
	}

	/** The list kept under the key, or a new one that is kept only once it is set. */
	@SuppressWarnings("unchecked")
	protected List<Object> listAt(String key) {
		Object value = values.get(key);
		return value instanceof List ? (List<Object>) value : new ArrayList<Object>();
	}

	@Override
	public Object value() {
		return values;
	}

	Map<String, Object> map() {
		return values;
	}

	/** The data as text, e.g. {id:"minecraft:stone",Count:1}. */
	@Override
	public String toString() {
		return format(values);
	}

	/**
	 * Numbers print without the server's type suffixes such as 1b, 5L or 2.0d.
	 */
	private static String format(Object value) {
		StringBuilder out = new StringBuilder();
		if (value instanceof Map) {
			out.append('{');
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				out.append(out.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(format(entry.getValue()));
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			for (Object element : (List<?>) value) {
				out.append(out.length() > 1 ? "," : "").append(format(element));
			}
			out.append(']');
		} else if (value instanceof String) {
			out.append('"').append(((String) value).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		} else {
			out.append(value);
		}
		return out.toString();
	}

	/** A deep copy of plain item data, so a copied item does not share lists or maps. */
	@SuppressWarnings("unchecked")
	static <T> T copy(T value) {
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
				map.put(entry.getKey(), copy(entry.getValue()));
			}
			return (T) map;
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object element : (List<Object>) value) {
				list.add(copy(element));
			}
			return (T) list;
		}
		return value;
	}
}
