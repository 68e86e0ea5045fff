/*
 * Tests the lobby features menu, which opens from the chest in hotbar slot 4 and is then worked
 * through by clicking slots. Boots, particle effects and gadgets are checked by what ends up in
 * the player's inventory, active potion effects and velocity, and by the world events in the
 * server log. withGadget buys and activates a gadget so that each gadget test starts with it in
 * hand.
 */
package de.norrilor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class FeaturesTest extends LobbyServerTest {
	/** Buys the gadget in that slot of the gadgets menu, then activates it into hotbar slot 6. */
	private static StandInPlayer withGadget(String name, int slot) {
		StandInPlayer player = join(name, false);
		// Clicking 10 opens the gadgets page, the gadget slot opens its purchase prompt, and slot
		// 2 of the prompt confirms the buy.
		openFeatures(player, 10, slot, 2);
		openFeatures(player, 10, slot);
		// Use and fish actions only reach the gadget while slot 6 is held.
		player.hold(6);
		return player;
	}

	@Test
	void featuresMenuShowsGadgetsPetsBootsAndEffects() {
		StandInPlayer player = join("Curious", false);
		openFeatures(player);
		assertEquals("§3LobbyFeatures", player.openInventory.getName());
		// The main menu is a 54-slot chest with the four categories at slots 10, 16, 37 and 43.
		assertEquals(54, player.openInventory.getSize());
		assertEquals("§cGadgets", name(player.openInventory.getItem(10)));
		assertEquals("§aPets", name(player.openInventory.getItem(16)));
		assertTrue(player.openInventory.getItem(16).getItemMeta().getLore().contains("§7(§cFeature Coming Soon§7)"));
		assertEquals("§6Boots", name(player.openInventory.getItem(37)));
		assertEquals("§5Effekte", name(player.openInventory.getItem(43)));
		assertTrue(player.click(16));
		assertTrue(player.click(0));
	}

	@Test
	void bootsGoOnWithTheirEffectsAndComeOffAgain() {
		StandInPlayer player = join("Booted", false);
		List<String> out = lines(() -> openFeatures(player, 37));
		assertEquals("§7➥ §6Boots", player.openInventory.getName());
		// The boots page opens without any purchase prompt, so boots cost nothing.
		assertFalse(String.join("\n", out).contains("kaufen?"));
		out = lines(() -> player.click(1));
		assertEquals("§bSpeed-Boots", name(player.inventory.getBoots()));
		// Speed boots also apply the SPEED potion effect along with the item.
		assertTrue(player.effects.containsKey("SPEED"));
		assertTrue(out.contains(message(player, PREFIX + "§7Du hast die §bSpeedBoots §7angezogen!")));

		openFeatures(player, 37, 7);
		assertEquals("§7Ghost-Boots", name(player.inventory.getBoots()));
		// Ghost boots give invisibility only while sneaking, and the move after sneaking stops
		// takes it away again.
		player.sneak(true);
		player.move(1, 64, 1);
		assertTrue(player.effects.containsKey("INVISIBILITY"));
		player.sneak(false);
		player.move(2, 64, 2);
		assertFalse(player.effects.containsKey("INVISIBILITY"));

		openFeatures(player, 37, 5);
		// The heart particle appears where the player stood before the move, at 2, 64, 2, and not
		// at the destination 3, 64, 3.
		assertTrue(lines(() -> player.move(3, 64, 3)).contains("[world] effect HEART at world 2.00 64.00 2.00 (yaw 0.0, pitch 0.0)"));

		out = lines(() -> openFeatures(player, 37, 4));
		assertNull(player.inventory.getBoots());
		assertTrue(out.contains(message(player, PREFIX + "§7Deine Boots wurden §centfernt§7!")));
		// Removing boots leaves the menu, so nothing about the gadgets page shows up in the
		// output.
		assertFalse(String.join("\n", out).contains("Gadgets"));
	}

	@Test
	void effectsShowParticlesWhenMovingUntilRemoved() {
		StandInPlayer player = join("Sparkly", false);
		assertTrue(lines(() -> openFeatures(player, 43, 1))
				.contains(message(player, PREFIX + "§7Du hast den Effekt §6Lavadrop §7ausgewählt!")));
		// Choosing Lavadrop a second time keeps it selected, since the next move still shows lava
		// particles.
		openFeatures(player, 43, 1);
		assertTrue(String.join("\n", lines(() -> player.move(1, 64, 1))).contains("[world] effect LAVA_POP"));
		List<String> out = lines(() -> openFeatures(player, 43, 4));
		assertTrue(out.contains(message(player, PREFIX + "§7Deine Effekte wurden §centfernt§7!")));
		assertFalse(String.join("\n", out).contains("Gadgets"));
		// Once effects are removed, a move logs no particle effect at all.
		assertFalse(String.join("\n", lines(() -> player.move(2, 64, 2))).contains("effect"));
	}

	@Test
	void gadgetShopSellsActivatesAndRemovesGadgets() {
		StandInPlayer player = join("Shopper", false);
		openFeatures(player, 10);
		assertEquals("§7➥ §cGadgets", player.openInventory.getName());
		// The gadget lore shows a price of 1000, exactly a new player's balance, so the purchase
		// below brings the balance to 0.
		assertTrue(player.openInventory.getItem(1).getItemMeta().getLore().contains("§7Preis: §61000 Coins"));
		player.click(1);
		assertEquals("§7➥ §fEnterhaken kaufen?", player.openInventory.getName());
		// Slot 6 of the purchase prompt backs out to the gadgets page without buying.
		player.click(6);
		assertEquals("§7➥ §cGadgets", player.openInventory.getName());
		player.click(1);
		assertTrue(lines(() -> player.click(2)).contains(message(player, PREFIX + "§7Du hast den §bEnterhaken §7erfolgreich gekauft.")));
		assertEquals(0, CoinManager.getCoins(player));
		// The purchase is stored as a boolean under name.uuid.Enterhaken in the shop file.
		assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/LobbySystem/ShopPlayerInfo.yml"))
				.getBoolean(player.getName() + "." + player.getUniqueId() + ".Enterhaken"));

		openFeatures(player, 10);
		assertTrue(player.openInventory.getItem(1).getItemMeta().getLore().contains("§aGekauft"));
		// With 0 coins left, the gadget in slot 7 cannot be bought and the player stays on the
		// gadgets page.
		assertTrue(lines(() -> player.click(7))
				.contains(message(player, PREFIX + "§cDu hast zu wenig Coins um dieses Gadget zu kaufen.")));
		assertEquals("§7➥ §cGadgets", player.openInventory.getName());
		// Clicking a gadget that is already owned puts it into hotbar slot 6 instead of asking to
		// buy it.
		player.click(1);
		assertEquals("§7Enterhaken", name(player.inventory.getItem(6)));
		openFeatures(player, 10, 1);
		// A second player opens their menu in between, and slot 19 of the first player's gadgets
		// page must still read Aktiviert.
		StandInPlayer other = join("Window", false);
		player.use();
		other.use();
		player.click(10);
		assertEquals("§aAktiviert", name(player.openInventory.getItem(19)));
		assertTrue(lines(() -> openFeatures(player, 10, 4)).contains(message(player, PREFIX + "§7Deine Gadgets wurden §centfernt§7!")));
		// After removal, slot 6 holds the barrier, the same item that shows "no gadget selected"
		// on join.
		assertEquals(Material.BARRIER, player.inventory.getItem(6).getType());
		openFeatures(player, 10);
		assertEquals("§cDeaktiviert", name(player.openInventory.getItem(19)));
	}

	@Test
	void enterhakenPullsThePlayerTowardTheHook() {
		StandInPlayer player = withGadget("Climber", 1);
		// With the hook at height 64, the pull must exceed 2 along X and have no vertical part.
		player.fish(10, 64, 0);
		assertTrue(player.velocity.getX() > 2);
		assertEquals(0, player.velocity.getY(), 1e-9);
		player.fish(-10, 70, 0);
		assertTrue(player.velocity.getX() > 2);
		// Holding the compass instead of the gadget, a further cast must still leave X above 2.
		player.hold(0);
		player.fish(-10, 64, 0);
		assertTrue(player.velocity.getX() > 2);
	}

	@Test
	void doubleJumpLaunchesInsteadOfFlying() {
		StandInPlayer player = withGadget("Jumper", 2);
		// Activating the double jump gadget allows flight, so a jump in the air arrives as a
		// flight toggle.
		assertTrue(player.allowFlight);
		player.jump();
		assertFalse(player.flying);
		assertFalse(player.allowFlight);
		// The flight attempt becomes a launch instead: with yaw 0 the player faces +Z, giving Y
		// 1.5 and Z 1, and flight is turned off.
		assertEquals(1.5, player.velocity.getY(), 1e-9);
		assertEquals(1, player.velocity.getZ(), 1e-9);
		// The next move allows flight again, so the jump can be used once more.
		player.move(0.5, 64, 1.5);
		assertTrue(player.allowFlight);
	}

	@Test
	void jetpackFliesWhileSneaking() {
		StandInPlayer player = withGadget("Rocket", 6);
		// Activating the jetpack also puts iron boots on the player.
		assertEquals(Material.IRON_BOOTS, player.inventory.getBoots().getType());
		openFeatures(join("Grounded", false));
		player.sneak(true);
		// One tick while sneaking pushes 0.3 up and 0.7 along the view direction, and leaves lava
		// particles behind.
		List<String> out = lines(() -> server.tick(1));
		assertEquals(0.3, player.velocity.getY(), 1e-9);
		assertEquals(0.7, player.velocity.getZ(), 1e-9);
		assertTrue(String.join("\n", out).contains("[world] effect LAVA_POP"));
		player.sneak(false);
		server.tick(4);
		assertFalse(player.allowFlight);
		// After sneaking stops, flight is turned off within four ticks, and later ticks log
		// nothing for this player.
		assertTrue(lines(() -> server.tick(8)).isEmpty());
	}

	@Test
	void thorsHammerStrikesTheBlockLookedAt() {
		StandInPlayer player = withGadget("Thor", 7);
		// Pitch 90 looks straight down, so lightning strikes the ground block at 0, 63, 0.
		player.look(0, 90);
		assertTrue(lines(player::use).contains("[world] lightning strikes at world 0.00 63.00 0.00 (yaw 0.0, pitch 0.0)"));
		player.look(0, 0);
		// Looking level along +Z, the strike lands 25 blocks ahead at block height 65.
		assertTrue(lines(player::use).contains("[world] lightning strikes at world 0.00 65.00 25.00 (yaw 0.0, pitch 0.0)"));
	}
}
