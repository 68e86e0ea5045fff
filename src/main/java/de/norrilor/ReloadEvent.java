/*
 * Intercepts "/rl" and "/reload" from players holding the lobby.reload permission, kicks everyone
 * online with the configured prefix and a reload notice, then reloads the server.
 */
package de.norrilor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ReloadEvent implements Listener {
    @EventHandler(priority = EventPriority.HIGH)
    public void onReloadevent(final PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        String command = e.getMessage();

        if (p.hasPermission("lobby.reload")) {
            // The whole message must match, so "/reload confirm" passes through untouched.
            if (command.equalsIgnoreCase("/rl") || command.equalsIgnoreCase("/reload")) {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    String prefix = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Prefix");
                    prefix = prefix.replaceAll("&", "§");
                    all.kickPlayer(prefix + " §cServer is reloading.");
                }
                // Cancelling stops the server's own reload command from running as well.
                e.setCancelled(true);
                Bukkit.getServer().reload();
                Bukkit.getServer().broadcastMessage("");
            }
        }
    }
}
