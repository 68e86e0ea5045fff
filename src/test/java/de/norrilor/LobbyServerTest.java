package de.norrilor;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;

import standin.StandInPlayer;
import standin.StandInServer;

/** The stand-in server with LobbySystem enabled from its plugin.yml, as the console starts it; shared by all tests. */
abstract class LobbyServerTest {
	/** Lobby.Prefix as the messages show it. */
	static final String PREFIX = "§7[§6LobbySystem§7] ";
	/**
	 * Shared by every test class, so player names, files and config changes carry over between
	 * tests.
	 */
	static StandInServer server;
	private static int players;

	@BeforeAll
	static void start() {
		// Only the first test class to run starts the server.
		if (server == null) {
			// Removing the plugin folder makes startup write every config file anew.
			delete(new File("plugins"));
			// Console output is discarded, and tests read server.log instead.
			server = new StandInServer(new PrintStream(new OutputStream() {
				@Override
				public void write(int b) {
				}
			}));
			server.loadPlugins();
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		// listFiles gives null for a plain file or a missing path.
		for (File child : children == null ? new File[0] : children) {
			delete(child);
		}
		file.delete();
	}

	/** A new player with a name of its own, so coins and purchases start fresh; an op has every permission. */
	static StandInPlayer join(String name, boolean op) {
		// The counter makes names unique, e.g. the first join of "Setter" becomes "Setter1".
		return server.join(name + ++players, op);
	}

	static StandInPlayer join(String name, String permission) {
		StandInPlayer player = join(name, false);
		player.givePermission(permission);
		return player;
	}

	/** The lines that the server printed while the action ran. */
	static List<String> lines(Runnable action) {
		int mark = server.log.size();
		action.run();
		// A copy, so later log lines do not show up in the returned list.
		return new ArrayList<String>(server.log.subList(mark, server.log.size()));
	}

	static String message(StandInPlayer player, String text) {
		return "[" + player.getName() + "] message: " + text;
	}

	static String name(ItemStack item) {
		return item == null ? null : item.getItemMeta().getDisplayName();
	}

	/** Right-click the chest, then click the given slots one after another. */
	static void openFeatures(StandInPlayer player, int... slots) {
		// Slot 4 holds the features chest.
		player.hold(4);
		player.use();
		for (int slot : slots) {
			player.click(slot);
		}
	}
}
