/* Stand-in for the server internals, the part shared by the versions from 1.8: a text in item data. */
package standin.nms;

public class TagString implements Tag {

	private final String value;

	protected TagString(String value) {
		this.value = value;
	}

	@Override
	public Object value() {
		return value;
	}
}
