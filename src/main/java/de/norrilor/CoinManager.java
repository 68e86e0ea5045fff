/*
 * Keeps coin balances and shop purchase flags in two YAML files under plugins/LobbySystem. Each
 * file is loaded into a static YamlConfiguration when the class is first used and is saved after
 * every write. Entries are keyed by name.uuid, so a player who changes name is stored under a new
 * key. loadStartCoins seeds a missing balance from Lobby.StartCoins. The set, add and remove
 * methods rewrite that value and, when an entry already existed, redraw the player's board through
 * Sboard.setBoard.
 */
package de.norrilor;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CoinManager {
	public static Boolean enterhaken_notbought = false;
	public static Boolean enterhaken_bought = true;

	public static File file = new File("plugins/LobbySystem/Coins.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static File fileshop = new File("plugins/LobbySystem/ShopPlayerInfo.yml");
	public static YamlConfiguration cfgshop = YamlConfiguration.loadConfiguration(fileshop);
	
	public static void setCoins(Player p, int anzahl) {
		// A first-time entry is written without calling Sboard.setBoard; only the existing-entry
		// branch redraws the board.
		if(cfg.get(p.getName() + "." + p.getUniqueId() + ".Coins") == null) {
			cfg.set(p.getName() + "." + p.getUniqueId() + ".Coins", anzahl);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			
			cfg.set(p.getName() + "." + p.getUniqueId() + ".Coins", anzahl);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Sboard.setBoard(p);
		}
	}
	public static void addCoins(Player p, int anzahl) {
		// With no stored entry, the amount becomes the balance outright. Otherwise it is added to
		// the stored value, for example 120 + 30 = 150.
		if(cfg.get(p.getName() + "." + p.getUniqueId() + ".Coins") == null) {
			cfg.set(p.getName() + "." + p.getUniqueId() + ".Coins", anzahl);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			int coins = cfg.getInt(p.getName() + "." + p.getUniqueId() + ".Coins");
			int total = (coins + anzahl);
			cfg.set(p.getName() + "." + p.getUniqueId() + ".Coins", total);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Sboard.setBoard(p);
		}
	}
	public static void removeCoins(Player p, int anzahl) {
		// A missing entry is created as 0 whatever the amount. An existing entry is reduced with
		// no lower bound here, for example 30 − 50 = −20, so callers such as CMD_Coins check the
		// balance first.
		if(cfg.get(p.getName() + "." + p.getUniqueId() + ".Coins") == null) {
			cfg.set(p.getName() + "." + p.getUniqueId() + ".Coins", 0);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			int coins = cfg.getInt(p.getName() + "." + p.getUniqueId() + ".Coins");
			int total = (coins - anzahl);
			cfg.set(p.getName() + "." + p.getUniqueId() + ".Coins", total);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Sboard.setBoard(p);
		}
	}
	public static int getCoins(Player p) {
		
		int coins = 0;
		// A missing entry counts as 0 and nothing is written to the file.
		if(cfg.get(p.getName() + "." + p.getUniqueId() + ".Coins") == null) {
			coins = 0;
		} else {
			
			coins = cfg.getInt(p.getName() + "." + p.getUniqueId() + ".Coins");
		}
		
		return coins;
		
	}
	public static void loadStartCoins(Player p) {
		int startcoins = Seanxlobbysystem.getPlugin().getConfig().getInt("Lobby.StartCoins");
		// addDefault together with copyDefaults fills only paths that are absent, so an existing
		// balance is kept when this runs again.
		cfg.addDefault(p.getName() + "." + p.getUniqueId() + ".Coins", startcoins);
		cfg.options().copyDefaults(true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		
	}
	public static void loadShopConfig(Player p) {
		
		// Every shop item starts as not bought. As with the coins, copyDefaults leaves values that
		// are already stored untouched.
		cfgshop.addDefault(p.getName() + "." + p.getUniqueId() + ".Enterhaken", false);
		cfgshop.addDefault(p.getName() + "." + p.getUniqueId() + ".Double-Jump", false);
		cfgshop.addDefault(p.getName() + "." + p.getUniqueId() + ".Jetpack", false);
		cfgshop.addDefault(p.getName() + "." + p.getUniqueId() + ".Thors-Hammer", false);
		cfgshop.options().copyDefaults(true);
		try {
			cfgshop.save(fileshop);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		
	}
}
