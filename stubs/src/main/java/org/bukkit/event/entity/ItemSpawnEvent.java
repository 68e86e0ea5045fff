/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit.event.entity;

/** A dropped item appearing in the world; listeners of EntitySpawnEvent get it too. */
public class ItemSpawnEvent extends EntitySpawnEvent {
}
