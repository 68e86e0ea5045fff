/*
 * Tests the lobby commands by having players type them in chat, or by calling the command objects
 * directly. Each test checks the lines the server logged while an action ran, and the YAML files
 * the plugin saved. All tests share one running server, and every join gets a numbered name, so
 * balances and permissions never carry over between tests.
 */
package de.norrilor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CommandsTest extends LobbyServerTest {
	/**
	 * Loads the warps file from disk again on every call, so each assert sees what the command
	 * just wrote and not an earlier copy.
	 */
	private static YamlConfiguration warps() {
		return YamlConfiguration.loadConfiguration(new File("plugins/LobbySystem/NavigatorWarps.yml"));
	}

	@Test
	void setspawnSavesTheSpawnOnlyWithPermission() {
		// Joining without op and without any permission makes the first /setspawn take the refusal
		// branch.
		StandInPlayer player = join("Setter", false);
		assertTrue(lines(() -> player.chat("/setspawn")).contains(message(player, PREFIX + "§cDazu hast du keine Rechte!")));
		player.givePermission("lobby.setwarps");
		// The position set here is the one the warps file must record: X 7 and Z -2 in world
		// "world".
		player.move(7, 64, -2);
		assertTrue(lines(() -> player.chat("/setspawn")).contains(message(player, PREFIX + "§7Der Warp §bSpawn §7wurde gesetzt.")));
		assertEquals("world", warps().getString("Spawn.World"));
		assertEquals(7.0, warps().getDouble("Spawn.X"));
		assertEquals(-2.0, warps().getDouble("Spawn.Z"));
		// A direct call must return true, which means the executor reports the command as handled
		// and the server prints no usage text of its own.
		assertTrue(server.getPluginCommand("setspawn").execute(player, "setspawn", new String[0]));
		// singletonList asserts that one stray argument produces the usage line and nothing else.
		assertEquals(Collections.singletonList(message(player, PREFIX + "§cBitte benutze /SetSpawn")),
				lines(() -> player.chat("/setspawn x")));
	}

	@Test
	void setwarpListsTheCommandsAndSavesWarpsOneToThree() {
		StandInPlayer player = join("Warper", "lobby.setwarps");
		// /setwarp without a number lists the set commands, and /set prints the same list under
		// its header.
		assertTrue(lines(() -> player.chat("/setwarp")).contains(message(player, "- §7/SetWarp 3")));
		assertTrue(lines(() -> player.chat("/set")).contains(message(player, "            §7» §bAlle Set Commands §7«")));
		for (int number = 1; number <= 3; number++) {
			// The loop counter changes, so the lambda needs this final copy.
			final int warp = number;
			// Each warp is set at its own X, so the saved values differ: warp 2 stands at 20 and
			// must be stored as 20.0.
			player.move(warp * 10, 64, 0);
			assertTrue(lines(() -> player.chat("/setwarp " + warp))
					.contains(message(player, PREFIX + "§7Der Warp §b" + warp + " §7wurde gesetzt.")));
			assertEquals(warp * 10.0, warps().getDouble("Warp" + warp + ".X"));
		}
		assertTrue(server.getPluginCommand("setwarp").execute(player, "setwarp", new String[] { "1" }));
		// Firing the chat preprocess event by hand must leave it cancelled after /setwarp 2 has
		// been handled.
		PlayerCommandPreprocessEvent warp2 = new PlayerCommandPreprocessEvent(player, "/setwarp 2");
		server.callEvent(warp2);
		assertTrue(warp2.isCancelled());
	}

	@Test
	void buildTogglesCreativeWithScoreboardLineAndToolbar() {
		StandInPlayer builder = join("Builder", "lobby.build");
		List<String> out = lines(() -> builder.chat("/build"));
		assertEquals(GameMode.CREATIVE, builder.gameMode);
		// Turning build mode on plays the LEVEL_UP sound to the builder, and the log records it.
		assertTrue(out.contains("[" + builder.getName() + "] sound LEVEL_UP"));
		assertTrue(out.contains(message(builder, PREFIX + "§7Du hast den §eBuildmode §aaktiviert§7.")));
		assertTrue(builder.sidebar().contains("§eBuildmode §aaktiviert"));
		// The inventory is emptied first, so the compass in slot 0 and the chest in slot 4
		// afterwards prove that leaving build mode hands the toolbar back.
		builder.inventory.clear();
		builder.chat("/build");
		assertEquals(GameMode.SURVIVAL, builder.gameMode);
		assertFalse(builder.sidebar().contains("§eBuildmode §aaktiviert"));
		assertEquals(Material.COMPASS, builder.inventory.getItem(0).getType());
		assertEquals(Material.CHEST, builder.inventory.getItem(4).getType());

		// The target has no permissions, yet it gets creative mode because the builder holds
		// lobby.build.
		StandInPlayer target = join("Target", false);
		assertTrue(lines(() -> builder.chat("/build " + target.getName()))
				.contains(message(target, PREFIX + "§7Du hast den §eBuildmode §aerhalten§7.")));
		assertEquals(GameMode.CREATIVE, target.gameMode);
		assertTrue(server.getPluginCommand("build").execute(builder, "build", new String[] { target.getName() }));
	}

	@Test
	void buildIsRefusedWithoutPermissionWhileVanishedAndForUnknownPlayers() {
		StandInPlayer player = join("Refused", false);
		assertTrue(lines(() -> player.chat("/build")).contains(message(player, PREFIX + "§cDazu hast du keine Rechte!")));
		player.givePermission("lobby.build");
		// An unknown name is echoed in the "not online" message.
		assertTrue(lines(() -> player.chat("/build Nobody"))
				.contains(message(player, PREFIX + "§7Der Spieler §bNobody §7ist nicht online.")));
		// A name with "$1" must appear in the reply exactly as typed.
		assertTrue(lines(() -> player.chat("/build No$1"))
				.contains(message(player, PREFIX + "§7Der Spieler §bNo$1 §7ist nicht online.")));
		player.givePermission("lobby.vanish");
		player.chat("/vanish");
		// While vanished the player is kept out of build mode and stays in spectator mode.
		assertTrue(lines(() -> player.chat("/build")).contains(message(player, PREFIX + "§cDu bist momentan noch im VanishMode.")));
		assertEquals(GameMode.SPECTATOR, player.gameMode);
		// The server itself as sender makes build, vanish and set return false, so the command
		// system shows their usage text.
		for (String command : new String[] { "build", "vanish", "set" }) {
			assertFalse(server.getPluginCommand(command).execute(server, command, new String[0]));
		}
	}

	@Test
	void vanishHidesFromEveryoneAndBackToTheRightGameMode() {
		StandInPlayer viewer = join("Viewer", false);
		StandInPlayer player = join("Vanisher", "lobby.vanish");
		assertTrue(lines(() -> player.chat("/v")).contains(message(player, PREFIX + "§7Du hast den §eVanishmode §aaktiviert§7.")));
		assertEquals(GameMode.SPECTATOR, player.gameMode);
		// Vanish hides the player from someone who has no vanish permission.
		assertFalse(viewer.canSee(player));
		assertTrue(player.sidebar().contains("§eVanishmode §aaktiviert"));
		player.chat("/vanish");
		assertTrue(viewer.canSee(player));
		// With build mode off, leaving vanish returns to survival mode.
		assertEquals(GameMode.SURVIVAL, player.gameMode);
		assertFalse(player.sidebar().contains("§eVanishmode §aaktiviert"));

		// Build mode is switched on before vanishing twice, to show that leaving vanish restores
		// creative and not survival.
		player.givePermission("lobby.build");
		player.chat("/build");
		player.chat("/v");
		player.chat("/v");
		assertEquals(GameMode.CREATIVE, player.gameMode);
		assertTrue(server.getPluginCommand("v").execute(player, "v", new String[0]));
		assertTrue(lines(() -> viewer.chat("/v")).contains(message(viewer, PREFIX + "§cDazu hast du keine Rechte!")));
		// The Java literal here stands for a name containing a single backslash, which must be
		// echoed unchanged.
		assertTrue(lines(() -> player.chat("/v No\\body"))
				.contains(message(player, PREFIX + "§7Der Spieler §bNo\\body §7ist nicht online.")));
	}

	@Test
	void helpShowsTheConfiguredLinesToAdmins() {
		StandInPlayer admin = join("Helped", "lobby.admin");
		List<String> out = lines(() -> admin.chat("/help"));
		// An admin gets exactly 12 help lines, and the first is the configured header.
		assertEquals(12, out.size());
		assertEquals(message(admin, "§7---------------{§6Lobby§7}---------------"), out.get(0));
		assertTrue(out.contains(message(admin, "§7/§eClearChat | §7/§ecc §7- §8Leert den Chat")));
		// An extra argument to the /hilfe alias produces only the usage line.
		assertEquals(Collections.singletonList(message(admin, PREFIX + "§cBitte benutze /help oder /hilfe")),
				lines(() -> admin.chat("/hilfe x")));
		StandInPlayer player = join("Unhelped", false);
		// A player without lobby.admin sees no output at all, not even a refusal.
		assertTrue(lines(() -> player.chat("/hilfe")).isEmpty());
	}

	@Test
	void clearchatClearsEveryonesChatWithPermissionElseOnlyOwn() {
		StandInPlayer moderator = join("Moderator", "lobby.clearchat");
		StandInPlayer player = join("Chatter", false);
		List<String> out = lines(() -> moderator.chat("/cc"));
		// Each online player must get 100 blank lines, and the public message directly after the
		// last of them.
		for (StandInPlayer each : new StandInPlayer[] { moderator, player }) {
			assertEquals(100, Collections.frequency(out, message(each, "")));
			assertEquals(message(each, PREFIX + "§cDer Chat wurde geleert!"), out.get(out.lastIndexOf(message(each, "")) + 1));
		}
		out = lines(() -> player.chat("/clearchat"));
		// Without the permission only the sender's own chat is cleared: 100 blanks at indices 0 to
		// 99 and the personal message at index 100, 101 lines in all.
		assertEquals(101, out.size());
		assertEquals(100, Collections.frequency(out, message(player, "")));
		assertEquals(message(player, PREFIX + "§cDein Chat wurde geleert!"), out.get(100));
		// Run by the server, the command takes the public branch, and the chatting player's public
		// message is the last line logged.
		out = lines(() -> server.getPluginCommand("cc").execute(server, "cc", new String[0]));
		assertEquals(message(player, PREFIX + "§cDer Chat wurde geleert!"), out.get(out.size() - 1));
	}

	@Test
	void coinsShowsAndChangesBalancesSavedWithTheScoreboard() {
		StandInPlayer admin = join("Banker", true);
		StandInPlayer player = join("Saver", false);
		// A fresh player starts with 1000 coins.
		assertTrue(lines(() -> player.chat("/coins")).contains(message(player, PREFIX + "§7Deine Coins: §b1000")));
		// A player without op gets no coins help at all, while the op gets the subcommand list.
		assertTrue(lines(() -> player.chat("/coins help")).isEmpty());
		assertTrue(lines(() -> admin.chat("/coins help")).contains(message(admin, "§7/§eCoins get §7<§ePlayer§7>")));
		assertTrue(lines(() -> admin.chat("/coins get " + player.getName()))
				.contains(message(admin, PREFIX + "§7Coins von " + player.getName() + ": §b1000")));
		// The balance goes 1000 → 50 on set, → 75 on add, → 5 on remove, and the file and the
		// sidebar must both show 5.
		admin.chat("/coins set " + player.getName() + " 50");
		admin.chat("/coins add " + player.getName() + " 25");
		admin.chat("/coins remove " + player.getName() + " 70");
		assertEquals(5, YamlConfiguration.loadConfiguration(new File("plugins/LobbySystem/Coins.yml"))
				.getInt(player.getName() + "." + player.getUniqueId() + ".Coins"));
		assertTrue(player.sidebar().contains("§f5"));
	}

	@Test
	void coinsRefusesBadAmountsAndUnknownPlayers() {
		StandInPlayer admin = join("Auditor", true);
		String name = join("Poor", false).getName();
		// Setting a negative amount is refused, and so is adding zero.
		assertTrue(lines(() -> admin.chat("/coins set " + name + " -1"))
				.contains(message(admin, PREFIX + "§cEs können keine Coins unter 0 gesetzt werden!")));
		assertTrue(lines(() -> admin.chat("/coins add " + name + " 0"))
				.contains(message(admin, PREFIX + "§cEs können keine Coins unter 1 hinzugefügt werden!")));
		// Removing is refused for 0, and for 1001 because that is more than the 1000 the player
		// holds.
		for (String amount : new String[] { "0", "1001" }) {
			assertTrue(lines(() -> admin.chat("/coins remove " + name + " " + amount))
					.contains(message(admin, PREFIX + "§cDiese Anzahl an Coins kann nicht entfernt werden!")));
		}
		// "5x" fails number parsing and gets the "must be a number" reply.
		assertTrue(lines(() -> admin.chat("/coins add " + name + " 5x"))
				.contains(message(admin, PREFIX + "§cDie Anzahl muss eine Zahl sein!")));
		assertTrue(lines(() -> admin.chat("/coins get No$body"))
				.contains(message(admin, PREFIX + "§7Der Spieler §bNo$body §7ist nicht online.")));
		assertTrue(lines(() -> admin.chat("/coins add Nobody 5"))
				.contains(message(admin, PREFIX + "§7Der Spieler §bNobody §7ist nicht online.")));
	}
}
