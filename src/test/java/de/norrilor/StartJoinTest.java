/*
 * Tests plugin startup, the join and quit handling, the sidebar scoreboard and the reload command.
 * Startup is checked through the files written to the plugin folder, the listener classes and the
 * command names. The join checks rely on the shared server's state, so settings changed here are
 * put back before the test ends.
 */
package de.norrilor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class StartJoinTest extends LobbyServerTest {

	private static YamlConfiguration file(String name) {
		// Reads the file fresh from disk, so values written by the plugin during the test are
		// visible.
		return YamlConfiguration.loadConfiguration(new File("plugins/LobbySystem/" + name));
	}

	@Test
	void startWritesTheConfigsAndRegistersListenersAndCommands() throws IOException {
		assertTrue(server.log.contains("[console] LobbySystem v.1.4 | Made by Example"));
		String config = new String(Files.readAllBytes(new File("plugins/LobbySystem/config.yml").toPath()), StandardCharsets.UTF_8);
		// The raw file text is compared, because loading it as YAML discards the placeholder
		// comment header.
		assertTrue(config.startsWith("# %prefix%      = Prefix\n# %player%      = Playername\n# %coins%      = LobbyCoins\n"));
		assertEquals("&7[&6LobbySystem&7]", file("config.yml").getString("Lobby.Prefix"));
		// This help line is stored with § colour codes already in place, while the other values
		// keep &.
		assertEquals("§7---------------{§6Lobby§7}---------------", file("config.yml").getString("Lobby.HelpMessage14"));
		assertEquals("&7Spieler", file("config.yml").getString("ScoreboardRanks.Player"));
		assertEquals("&eVanishmode &aaktiviert", file("config.yml").getString("Scoreboard.VanishModeOn"));
		assertEquals("&fNavigator", file("LobbyItems.yml").getString("ToolbarItems.Navigator"));
		assertEquals("&cZurück", file("LobbyItems.yml").getString("WarpItems.WarpZuruck"));
		assertTrue(new File("plugins/LobbySystem/NavigatorWarps.yml").isFile());
		// Listener classes go into a set, so several instances of one class count once toward the
		// 15.
		Set<Class<?>> listeners = new HashSet<Class<?>>();
		for (Listener listener : server.listeners) {
			listeners.add(listener.getClass());
		}
		assertEquals(15, listeners.size());
		// Exactly these 11 command names are registered, aliases included, and nothing else.
		assertEquals(new HashSet<String>(Arrays.asList("setspawn", "setwarp", "set", "vanish", "v", "build", "help", "hilfe",
				"cc", "clearchat", "coins")), server.commands.keySet());
	}

	@Test
	void joinGivesCoinsBoardTitleToolbarAndTheSpawn() {
		// Dropping Spawn from the warps config the plugin holds makes the first join take the
		// "spawn not set" path.
		ConfigManager.configwarps.set("Spawn", null);
		// The array lets the lambda store each joined player so the asserts can use it afterwards.
		StandInPlayer[] joined = new StandInPlayer[2];
		List<String> out = lines(() -> joined[0] = join("Admin", true));
		StandInPlayer admin = joined[0];
		String key = admin.getName() + "." + admin.getUniqueId();
		// A first join writes 1000 coins and an unbought Enterhaken under name.uuid in their
		// files.
		assertEquals(1000, file("Coins.yml").getInt(key + ".Coins"));
		assertEquals(Boolean.FALSE, file("ShopPlayerInfo.yml").get(key + ".Enterhaken"));
		assertEquals("§7● §3Server.net §7●", admin.sidebar().get(0));
		assertTrue(out.contains("[" + admin.getName() + "] title: §7Willkommen auf §bServer.net. | subtitle: §6Have Fun"));
		assertEquals(Material.COMPASS, admin.inventory.getItem(0).getType());
		assertEquals("§7Spieler §8» §aSichtbar", name(admin.inventory.getItem(1)));
		assertEquals(Material.CHEST, admin.inventory.getItem(4).getType());
		assertEquals("§cKein Gadget ausgewählt", name(admin.inventory.getItem(6)));
		// Joined players get a maximum health of 2.
		assertEquals(2.0, admin.maxHealth);
		assertEquals(GameMode.SURVIVAL, admin.gameMode);
		assertTrue(out.contains(message(admin, PREFIX + "§7Willkommen auf §bServer.net")));
		// Only the op sees the configs hint and the missing-spawn warning.
		assertTrue(out.contains(message(admin, "§4You can edit almost everything in the configs.")));
		assertTrue(out.contains(message(admin, PREFIX + "§c§lDer Spawn muss noch gesetzt werden!")));
		// Bukkit logs "Could not pass event" when a listener throws, so its absence shows that the
		// join ran through without an exception.
		assertFalse(String.join("\n", out).contains("Could not pass event"));

		admin.move(3, 64, 4);
		admin.chat("/setspawn");
		// With the welcome title switched off for this one join, the new player gets no title
		// line. It is switched back on so later tests see the default.
		Seanxlobbysystem.getPlugin().getConfig().set("Lobby.WelcomeTitleON", false);
		out = lines(() -> joined[1] = join("Player", false));
		Seanxlobbysystem.getPlugin().getConfig().set("Lobby.WelcomeTitleON", true);
		// The new player is sent to the spawn just set at X 3 and Z 4.
		assertEquals(3.0, joined[1].getLocation().getX());
		assertEquals(4.0, joined[1].getLocation().getZ());
		assertFalse(String.join("\n", out).contains("title:"));
		assertFalse(String.join("\n", out).contains("Spawn muss"));
		// A player without op sees neither the warning nor the hint.
		assertFalse(String.join("\n", out).contains("You can edit"));
	}

	@Test
	void quitShowsNoQuitMessage() {
		StandInPlayer player = join("Leaver", false);
		// Quitting logs no "left the game" message.
		assertFalse(String.join("\n", lines(player::quit)).contains("left the game"));
	}

	@Test
	void scoreboardShowsRankCoinsForumAndTeamspeak() throws IOException {
		StandInPlayer admin = join("Ranked", false);
		new File("plugins/PermissionsEx").mkdirs();
		// A permissions file puts this player in the Admin group, and rejoining under the same
		// name makes the scoreboard read the rank again.
		Files.write(new File("plugins/PermissionsEx/permissions.yml").toPath(),
				("users:\n  " + admin.getName() + ":\n    group: [Admin]\n").getBytes(StandardCharsets.UTF_8));
		admin.quit();
		admin = server.join(admin.getName(), false);
		// Sidebar entries must differ from one another, so the blank lines carry distinct colour
		// codes and some texts get trailing spaces.
		assertEquals(Arrays.asList("§7● §3Server.net §7●", "§1   ", "§8»  §7Rang", "§4Admin   ", "§5   ", "§8»  §6Coins",
				"§f1000", "§2   ", "§8»  §aForum   ", "§fServer.net   ", "§3   ", "§8»  §bTeamspeak   ", "§fts.Server.net   ",
				"§4   "), admin.sidebar());
		// A player without a group shows the default rank "Spieler".
		assertTrue(join("Plain", false).sidebar().contains("§7Spieler   "));
	}

	@Test
	void reloadKicksEveryoneAndEnablesThePluginAgain() {
		StandInPlayer other = join("Other", false);
		StandInPlayer stranger = join("Stranger", false);
		// A player without the permission gets the server's plain unknown-command reply for /rl.
		assertTrue(lines(() -> stranger.chat("/rl")).contains(message(stranger, "Unknown command. Type \"/help\" for help.")));
		StandInPlayer admin = join("Reloader", "lobby.reload");
		Seanxlobbysystem before = Seanxlobbysystem.getPlugin();
		PlayerCommandPreprocessEvent reload = new PlayerCommandPreprocessEvent(admin, "/reload");
		List<String> out = lines(() -> server.callEvent(reload));
		// A /reload from a player holding lobby.reload is cancelled as a command.
		assertTrue(reload.isCancelled());
		// Every online player is kicked with the prefixed reload notice, the one who issued it
		// included.
		assertTrue(out.contains("[" + other.getName() + "] kicked: " + PREFIX + "§cServer is reloading."));
		assertTrue(out.contains("[" + admin.getName() + "] kicked: " + PREFIX + "§cServer is reloading."));
		assertTrue(server.getOnlinePlayers().isEmpty());
		// The plugin is enabled again as a new instance, with its 11 commands registered once
		// more.
		assertNotSame(before, Seanxlobbysystem.getPlugin());
		assertEquals(11, server.commands.size());
		// A join after the reload still gets the toolbar, so the new instance handles joins.
		assertTrue(join("Back", false).inventory.getItem(0) != null);
	}
}
