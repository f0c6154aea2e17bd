/* Stand-in for the Bukkit API: services (such as an economy) that plug-ins provide to each other. */
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Bukkit declares this as an interface; here, a class.
 */
public class ServicesManager {

	private final List<RegisteredServiceProvider<?>> providers = new ArrayList<RegisteredServiceProvider<?>>();

	public synchronized <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		providers.add(new RegisteredServiceProvider<T>(service, provider, priority, plugin));
	}

	/** The highest-priority provider of the service (the first registered among equals), or null. */
	@SuppressWarnings("unchecked")
	public synchronized <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		RegisteredServiceProvider<T> best = null;
		for (RegisteredServiceProvider<?> provider : providers) {
			if (provider.getService() == service && (best == null || provider.getPriority().compareTo(best.getPriority()) > 0)) {
				best = (RegisteredServiceProvider<T>) provider;
			}
		}
		return best;
	}
}
