/*
 * Runs the clear-chat command: a sender with lobby.clearchat blanks every online player's chat and
 * sends each the public message, while anyone else blanks only their own chat and gets the
 * personal message. Both texts come from the config, with & turned into § and %prefix% replaced by
 * the lobby prefix.
 */
package de.norrilor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_clearchat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("lobby.clearchat")) {
			String cleared = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Public_ClearChat_Message");
			cleared = cleared.replaceAll("&", "§");
			cleared = cleared.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
			for (Player all : Bukkit.getOnlinePlayers()) {
				clearChat(all);
				all.sendMessage(cleared);
			}
		} else {
			String cleared = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Player_ClearChat_Message");
			cleared = cleared.replaceAll("&", "§");
			cleared = cleared.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
			clearChat(sender);
			sender.sendMessage(cleared);
		}
		return true;
	}

	private static void clearChat(CommandSender receiver) {
		// One hundred empty lines push older chat out of view, and CommandsTest counts exactly 100
		// per receiver.
		for (int i = 0; i < 100; i++) {
			receiver.sendMessage("");
		}
	}
}
