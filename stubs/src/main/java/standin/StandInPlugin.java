/* Stand-in for the Minecraft server: an enabled placeholder for another plug-in (PlaceholderAPI, MVdWPlaceholderAPI, Vault). */
package standin;

import org.bukkit.plugin.java.JavaPlugin;

public class StandInPlugin extends JavaPlugin {
}
