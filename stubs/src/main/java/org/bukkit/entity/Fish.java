/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit.entity;

import org.bukkit.Location;

/** The fishing hook in 1.8. */
public interface Fish {
	Location getLocation();
}
