/*
 * Tests the hotbar toolbar items and the lobby protection. The navigator fills the hotbar with
 * warp items over several ticks, and the player hider toggles who the player can see. The
 * protection rules block damage, hunger, weather, mob spawns, block changes and item drops unless
 * the player is in build mode. Warps are set through chat commands on the shared server, and ticks
 * are run by hand to step the animation forward.
 */
package de.norrilor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class ToolbarTest extends LobbyServerTest {

	@Test
	void navigatorShowsTheWarpsAndTeleportsThere() {
		StandInPlayer admin = join("Navigator", true);
		// The spawn and warps 1 to 3 are set at X 100 to 103, so each navigator item can be
		// matched to its warp by X.
		String[] warps = { "/setspawn", "/setwarp 1", "/setwarp 2", "/setwarp 3" };
		for (int i = 0; i < warps.length; i++) {
			admin.move(100 + i, 64, 0);
			admin.chat(warps[i]);
		}
		StandInPlayer player = join("Traveller", false);
		player.hold(0);
		player.use();
		// After 6 ticks only the spawn item has appeared, which shows the navigator reveals its
		// items one after another.
		server.tick(6);
		assertEquals("§fSpawn", name(player.inventory.getItem(1)));
		assertNull(player.inventory.getItem(2));
		// Twenty more ticks complete the layout: the bed, stick and grass warps in slots 2, 5 and
		// 6, and the back item in slot 8.
		server.tick(20);
		assertEquals(Material.BED, player.inventory.getItem(2).getType());
		assertEquals(Material.STICK, player.inventory.getItem(5).getType());
		assertEquals(Material.GRASS, player.inventory.getItem(6).getType());
		assertEquals("§cZurück", name(player.inventory.getItem(8)));
		int[] slots = { 1, 2, 5, 6 };
		for (int i = 0; i < slots.length; i++) {
			player.hold(slots[i]);
			player.use();
			// Slot order matches warp order: slot 5 is index 2 and must teleport to X 102, where
			// warp 2 was set.
			assertEquals(100 + i, player.getLocation().getX());
		}
		player.hold(8);
		// The back item restores the normal toolbar: compass, player hider, barrier for no gadget,
		// and an empty slot 8.
		player.use();
		assertEquals(Material.COMPASS, player.inventory.getItem(0).getType());
		assertEquals(Material.GLOWSTONE_DUST, player.inventory.getItem(1).getType());
		assertEquals(Material.BARRIER, player.inventory.getItem(6).getType());
		assertNull(player.inventory.getItem(8));

		StandInPlayer second = join("Follower", false);
		player.hold(0);
		player.use();
		// The second player starts a tick later, so two animations run at once, and both must end
		// with the back item.
		server.tick(1);
		second.use();
		server.tick(30);
		assertEquals("§cZurück", name(player.inventory.getItem(8)));
		assertEquals("§cZurück", name(second.inventory.getItem(8)));
	}

	@Test
	void emptyHandsEmptySlotsUnnamedItemsAndOutsideClicksPassEveryHandler() {
		StandInPlayer player = join("Ordinary", false);
		ItemStack lored = new ItemStack(Material.GRASS);
		ItemMeta meta = lored.getItemMeta();
		meta.setLore(Collections.singletonList("§7Notiz"));
		lored.setItemMeta(meta);
		player.inventory.setItem(5, new ItemStack(Material.TNT));
		player.inventory.setItem(7, lored);
		List<String> out = lines(() -> {
			// An empty slot, an item without meta, and an item with lore but no display name go
			// through use, click and drop.
			for (int slot : new int[] { 2, 5, 7 }) {
				player.hold(slot);
				player.use();
				player.click(slot);
				player.drop();
			}
			player.click(StandInPlayer.OUTSIDE);
			// Clicks outside the window, on the main menu and on the gadgets page, are ignored,
			// since slot 1 still opens the purchase prompt.
			openFeatures(player, 10, StandInPlayer.OUTSIDE, 1, StandInPlayer.OUTSIDE);
		});
		assertEquals("§7➥ §fEnterhaken kaufen?", player.openInventory.getName());
		// The log is passed as the failure message, so any listener exception shows up in the
		// report.
		assertFalse(String.join("\n", out).contains("Could not pass event"), String.join("\n", out));
	}

	@Test
	void navigatorWithoutAnimationShowsAllWarpsAtOnce() {
		StandInPlayer player = join("Hasty", false);
		// With the animation off, every warp item and the back item appear at once, without ticks.
		// The setting is restored afterwards.
		Seanxlobbysystem.getPlugin().getConfig().set("Lobby.Navigator_Animation", false);
		player.hold(0);
		player.use();
		Seanxlobbysystem.getPlugin().getConfig().set("Lobby.Navigator_Animation", true);
		for (int slot : new int[] { 1, 2, 5, 6, 8 }) {
			assertTrue(player.inventory.getItem(slot) != null);
		}
	}

	@Test
	void playerHiderHidesEveryoneAndShowsThemAgain() {
		StandInPlayer other = join("Seen", false);
		StandInPlayer player = join("Hider", false);
		player.hold(1);
		player.use();
		assertFalse(player.canSee(other));
		// Hiding swaps the glowstone dust for sulphur, and the item name shows the hidden state.
		assertEquals(Material.SULPHUR, player.inventory.getItem(1).getType());
		assertEquals("§7Spieler §8» §cVersteckt", name(player.inventory.getItem(1)));
		player.use();
		assertTrue(player.canSee(other));
		assertEquals("§7Spieler §8» §aSichtbar", name(player.inventory.getItem(1)));
	}

	@Test
	void lobbyIsProtectedOutsideBuildMode() {
		StandInPlayer player = join("Guest", false);
		String tag = "[" + player.getName() + "] ";
		List<String> out = lines(() -> {
			// One event of each protected kind is fired in turn, and every one must be cancelled
			// for a player outside build mode.
			server.rain();
			server.spawn(3, 64, 3);
			player.hurt();
			player.starve();
			player.die();
			player.breakBlock(0, 63, 0);
			player.place(0, 64, 0);
			player.drop();
		});
		assertTrue(out.contains("[world] rain cancelled"));
		assertTrue(out.contains("[world] creature spawn cancelled"));
		assertTrue(out.contains(tag + "damage cancelled"));
		assertTrue(out.contains(tag + "hunger cancelled"));
		// No death message shows that the death was handled without the usual console line.
		assertFalse(String.join("\n", out).contains("[console] " + player.getName() + " died"));
		assertTrue(out.contains(tag + "breaking GRASS at 0 63 0 cancelled"));
		assertTrue(out.contains(tag + "placing COMPASS at 0 64 0 cancelled"));
		assertTrue(out.contains(tag + "drop of COMPASS \"§fNavigator\" cancelled"));
		// Clicks on toolbar slots 0, 1, 4 and 6 must return true.
		for (int slot : new int[] { 0, 1, 4, 6 }) {
			assertTrue(player.click(slot));
		}
		player.hold(0);
		player.use();
		server.tick(30);
		// The navigator's warp and back items are covered too: clicks and drops leave each slot
		// filled.
		for (int slot : new int[] { 1, 2, 5, 6, 8 }) {
			player.hold(slot);
			assertTrue(player.click(slot));
			player.drop();
			assertTrue(player.inventory.getItem(slot) != null);
		}
	}

	@Test
	void buildModeAllowsBreakingPlacingAndDroppingOtherItems() {
		StandInPlayer player = join("Mason", "lobby.build");
		player.chat("/build");
		player.breakBlock(5, 63, 5);
		// In build mode the broken block turns to air, and the placed TNT stays in the world.
		assertEquals(Material.AIR, server.world.getBlockAt(5, 63, 5).getType());
		player.hold(2);
		player.inventory.setItem(2, new ItemStack(Material.TNT));
		player.place(5, 64, 5);
		assertEquals(Material.TNT, server.world.getBlockAt(5, 64, 5).getType());
		// Ordinary items can be dropped in build mode, which empties the slot.
		assertEquals(Collections.singletonList("[" + player.getName() + "] dropped TNT"), lines(player::drop));
		assertNull(player.inventory.getItem(2));
		player.hold(0);
		// Toolbar items stay protected even in build mode, so the compass is still in slot 0 after
		// the drop.
		player.drop();
		assertEquals(Material.COMPASS, player.inventory.getItem(0).getType());
	}
}
