/*
 * Suppresses the server's quit broadcast by setting a null quit message whenever a player leaves.
 */
package de.norrilor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEventListener implements Listener {



    @EventHandler(priority = EventPriority.HIGH)
    public void onLeave(PlayerQuitEvent e) {
        e.setQuitMessage(null);
    }
}
