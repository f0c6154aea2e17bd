/* Stand-in for the server internals, the part shared by the versions from 1.8: a list in item data. */
package standin.nms;

import java.util.ArrayList;
import java.util.List;

public class TagList implements Tag {

	private final List<Object> values;

	protected TagList() {
		this(new ArrayList<Object>());
	}

	protected TagList(List<Object> values) {
		this.values = values;
	}

	/**
	 * Unlike the server's list, this stub keeps the unwrapped value and never rejects mixed tag
	 * types.
	 */
	public void add(Tag tag) {
		values.add(tag.value());
	}

	@Override
	public Object value() {
		return values;
	}
}
