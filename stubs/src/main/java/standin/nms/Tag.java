/* Stand-in for the server internals, the part shared by every version: a piece of item data. */
package standin.nms;

public interface Tag {

	/** The plain value kept in the item's data: a String, number, Map or List. */
	Object value();
}
