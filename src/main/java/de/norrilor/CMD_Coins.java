/*
 * Runs the coins command for players. With no arguments it shows the sender's own balance; "help"
 * lists the subcommands. The subcommands get, set, add and remove read or change the balance of a
 * named online player through CoinManager. Each one needs its own permission, and a missing
 * permission or an unknown word produces no reply. Non-player senders are ignored. The method
 * returns true on every path, so Bukkit never prints usage text.
 */
package de.norrilor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Coins implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(args.length == 0) {
				int coins = CoinManager.getCoins(p);
				
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Deine Coins: §b" + coins);
				
			} else if(args.length == 1) {
				// Without Lobby.CoinsHelp, or for any other single word, nothing is sent.
				if(args[0].equalsIgnoreCase("help") && p.hasPermission("Lobby.CoinsHelp")) {
					p.sendMessage("§7-------------{§6Coins§7}-------------");
					p.sendMessage("");
					p.sendMessage("§7/§eCoins");
					p.sendMessage("§7/§eCoins set §7<§ePlayer§7> §7(§eAmount§7)");
					p.sendMessage("§7/§eCoins add §7<§ePlayer§7> §7(§eAmount§7)");
					p.sendMessage("§7/§eCoins remove §7<§ePlayer§7> §7(§eAmount§7)");
					p.sendMessage("§7/§eCoins get §7<§ePlayer§7>");
					p.sendMessage("");
					p.sendMessage("§7-------------{§6Coins§7}-------------");
					
				}
				
			} else if(args.length == 3) {
				int amount;
				try {
					// The amount is parsed before the subcommand is matched. So /coins foo Alex x
					// still gets the number error, and so does a value outside int range.
					amount = Integer.parseInt(args[2]);
				} catch (NumberFormatException ex) {
					p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cDie Anzahl muss eine Zahl sein!");
					return true;
				}
				if (args[0].equalsIgnoreCase("set") && p.hasPermission("Lobby.CoinsSet")) {
					Player target = Bukkit.getPlayer(args[1]);
					
					// set accepts 0 and above, while add and remove need at least 1.
					if(amount < 0) {
						p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cEs können keine Coins unter 0 gesetzt werden!");
						
					} else if(target != null) {
						p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Die Coins von §b" + target.getName() + " §7wurden auf §b" + amount + " §7gesetzt.");
						// CoinManager.setCoins redraws the target's scoreboard only when a balance
						// entry already existed.
						CoinManager.setCoins(target, amount);
						Sboard.updateSboardNewCoins(p);
					} else {
						
						String tnotonline = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.PlayerNotOnline_Message");
						tnotonline = tnotonline.replaceAll("&", "§");
						tnotonline = tnotonline.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
						tnotonline = tnotonline.replace("%player%", args[1]);
						p.sendMessage(tnotonline);
					}
					
				} else if(args[0].equalsIgnoreCase("add") && p.hasPermission("Lobby.CoinsAdd")) {
					Player target = Bukkit.getPlayer(args[1]);
					
					if(amount < 1) {
						p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cEs können keine Coins unter 1 hinzugefügt werden!");
						
					} else if(target != null) {
						p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7" + target.getName() + " §7wurden §b" + amount + " §7Coins hinzugefügt.");
						CoinManager.addCoins(target, amount);
						Sboard.updateSboardNewCoins(p);
					} else {
						
						String tnotonline = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.PlayerNotOnline_Message");
						tnotonline = tnotonline.replaceAll("&", "§");
						tnotonline = tnotonline.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
						tnotonline = tnotonline.replace("%player%", args[1]);
						p.sendMessage(tnotonline);
					}
					
				} else if(args[0].equalsIgnoreCase("remove") && p.hasPermission("Lobby.CoinsRemove")) {
					Player target = Bukkit.getPlayer(args[1]);
					
					// Rejects amounts below 1 or above the target's balance, for example a balance
					// of 30 and an amount of 50, since 50 > 30. The target != null test comes
					// first, so a player who is not online falls through to the not-online
					// message.
					if(target != null && (amount < 1 || amount > CoinManager.getCoins(target))) {
						p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cDiese Anzahl an Coins kann nicht entfernt werden!");
						
					} else if(target != null) {
						p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7" + target.getName() + " §7wurden §b" + amount + " §7Coins entfernt.");
						CoinManager.removeCoins(target, amount);
						Sboard.updateSboardNewCoins(p);
					} else {
						
						String tnotonline = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.PlayerNotOnline_Message");
						tnotonline = tnotonline.replaceAll("&", "§");
						tnotonline = tnotonline.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
						tnotonline = tnotonline.replace("%player%", args[1]);
						p.sendMessage(tnotonline);
					}
				}
				
			} else if(args.length == 2) {
				
				// The lookup runs for any two-argument call, but its result is used only by get.
				Player target = Bukkit.getPlayer(args[1]);
				if(args[0].equalsIgnoreCase("get") && p.hasPermission("Lobby.CoinsGet")) {

					if(target != null) {
						int coins = CoinManager.getCoins(target);
						p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Coins von " + target.getName() + ": §b" + coins);
						
					} else {
						String tnotonline = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.PlayerNotOnline_Message");
						tnotonline = tnotonline.replaceAll("&", "§");
						tnotonline = tnotonline.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
						tnotonline = tnotonline.replace("%player%", args[1]);
						p.sendMessage(tnotonline);
						
					}
				
				}
			}
			
		}
		
		return true;
	}

}
