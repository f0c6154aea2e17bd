/* Stand-in for MVdWPlaceholderAPI: answers a registered placeholder. */
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {

	String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
