package api.torvovan.acidrain.manager.game;

import api.torvovan.acidrain.builder.main.AcidDrop;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.game.AcidDropManager;
import com.torvovan.acidrain.manager.game.GameManager;

import java.util.Collection;

import org.bukkit.Location;

/**
 * Public facade over AcidDropManager. Every method delegates, so the rules are those of the
 * manager.
 */
public class AcidDropManagerAPI extends ManagerBase {
	
	protected AcidDropManagerAPI(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	// Get Manager Utilities
	public final Collection<AcidDrop> getAcidDrops() {
		return this.getAcidDropManager().getAcidDrops();
	}
	
	// Add Utilities
	public final void addNewAcidDrop(Location location, int delay) {
		this.getAcidDropManager().addNewAcidDrop(location, delay);
	}
	
	/**
	 * Without bypass a drop is added only in a world that is not blocked and has acid rain.
	 */
	public final void addNewAcidDrop(Location location, int delay, boolean bypass) {
		this.getAcidDropManager().addNewAcidDrop(location, delay, bypass);
	}
	
	public final void clearAcidDrop() {
		this.getAcidDropManager().clearAcidDrop();
	}
	
	// Get Plugin Utilities
	private final AcidDropManager getAcidDropManager() {
		
		final GameManager gameManager = plugin.getGameManager();
		return gameManager.getAcidDropManager();
	}
}
