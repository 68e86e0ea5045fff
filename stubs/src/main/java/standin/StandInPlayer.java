/* Stand-in (stubs/): an online player of the stand-in server. Its actions (join, chat, use, click, move, ...)
 * are the methods that the console and the tests call; what a plug-in does to it is printed as [name] lines. */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/**
 * An online player whose actions fire events, and whose effects from plug-ins are printed rather
 * than sent to a client.
 */
public class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final Set<String> hidden = new HashSet<String>();
	public final Map<String, PotionEffect> effects = new LinkedHashMap<String, PotionEffect>();
	public final StandInInventory inventory = new StandInInventory(36, "container.inventory");
	private final StandInInventory crafting = new StandInInventory(5, "container.crafting");
	public Inventory openInventory;
	public Vector velocity = new Vector(0, 0, 0);
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight;
	public boolean flying;
	public double maxHealth = 20;
	private boolean sneaking;
	private int heldSlot;
	private Location location;
	private Scoreboard scoreboard;

	StandInPlayer(StandInServer server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = new Location(server.world, 0.5, 64, 0.5);
		this.scoreboard = server.getMainScoreboard();
	}

	private void print(String what) {
		server.print("[" + name + "] " + what);
	}

	// What the player does

	public void givePermission(String permission) {
		permissions.add(permission.toLowerCase());
	}

	/** A line typed in chat: a /command goes through PlayerCommandPreprocessEvent to its executor. */
	public void chat(String line) {
		// Plain chat is broadcast at once, with no AsyncPlayerChatEvent for plug-ins to change or
		// cancel as in Bukkit.
		if (!line.startsWith("/")) {
			server.broadcastMessage("<" + name + "> " + line);
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, line);
		server.callEvent(event);
		if (event.isCancelled() || !server.players.containsValue(this)) {
			return;
		}
		server.dispatchCommand(this, event.getMessage().substring(1));
	}

	public void hold(int slot) {
		heldSlot = slot;
	}

	/** A right click with the held item. */
	public void use() {
		ItemStack item = inventory.getItem(heldSlot);
		server.callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, item));
	}

	/** The slot number of a click outside the window, which has no item. */
	public static final int OUTSIDE = -999;

	/** A click on a slot of the open inventory, or of the own one when none is open, or OUTSIDE the window. */
	public boolean click(int slot) {
		Inventory clicked = openInventory != null ? openInventory : inventory;
		ItemStack current = slot == OUTSIDE ? null : clicked.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(this, openInventory != null ? openInventory : crafting,
				current == null && slot != OUTSIDE ? new ItemStack(Material.AIR) : current);
		server.callEvent(event);
		print("click on slot " + slot + " (" + current + ") " + (event.isCancelled() ? "cancelled" : "allowed"));
		return event.isCancelled();
	}

	/** Drops the held item, unless a plug-in cancels it; the item then spawns, unless a plug-in cancels that. */
	public void drop() {
		final ItemStack held = getItemInHand();
		if (held.getType() == Material.AIR) {
			return;
		}
		PlayerDropItemEvent event = new PlayerDropItemEvent(this, new Item() {
			public ItemStack getItemStack() {
				return new ItemStack(held);
			}
		});
		server.callEvent(event);
		if (event.isCancelled()) {
			print("drop of " + held + " cancelled");
		} else {
			inventory.setItem(heldSlot, null);
			ItemSpawnEvent spawn = new ItemSpawnEvent();
			server.callEvent(spawn);
			print("dropped " + held + (spawn.isCancelled() ? ", its item spawn cancelled" : ""));
		}
	}

	public void move(double x, double y, double z) {
		moveTo(new Location(location.getWorld(), x, y, z, location.getYaw(), location.getPitch()));
	}

	public void look(float yaw, float pitch) {
		moveTo(new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), yaw, pitch));
	}

	private void moveTo(Location to) {
		PlayerMoveEvent event = new PlayerMoveEvent(this);
		server.callEvent(event);
		if (!event.isCancelled()) {
			location = to;
		}
	}

	public void sneak(boolean on) {
		PlayerToggleSneakEvent event = new PlayerToggleSneakEvent(this);
		server.callEvent(event);
		if (!event.isCancelled()) {
			sneaking = on;
		}
	}

	/** The double jump: toggles flight where flight is allowed. */
	public void jump() {
		if (!allowFlight) {
			print("jumps (flight not allowed)");
			return;
		}
		PlayerToggleFlightEvent event = new PlayerToggleFlightEvent(this);
		server.callEvent(event);
		if (event.isCancelled()) {
			print("flight toggle cancelled");
		} else {
			flying = !flying;
			print("flying: " + flying);
		}
	}

	/** Reels in a hook that landed at x y z: in the ground when the block there or below is solid. */
	public void fish(double x, double y, double z) {
		final Location hook = new Location(location.getWorld(), x, y, z);
		boolean inGround = hook.getBlock().getType() != Material.AIR
				|| hook.clone().add(0, -1, 0).getBlock().getType() != Material.AIR;
		server.callEvent(new PlayerFishEvent(this, new Fish() {
			public Location getLocation() {
				return hook.clone();
			}
		}, inGround ? PlayerFishEvent.State.IN_GROUND : PlayerFishEvent.State.FAILED_ATTEMPT));
	}

	public void breakBlock(int x, int y, int z) {
		Block block = server.world.getBlockAt(x, y, z);
		BlockBreakEvent event = new BlockBreakEvent(this);
		server.callEvent(event);
		if (event.isCancelled()) {
			print("breaking " + block.getType() + " at " + x + " " + y + " " + z + " cancelled");
		} else {
			print("broke " + block.getType() + " at " + x + " " + y + " " + z);
			server.world.setType(x, y, z, Material.AIR);
		}
	}

	/** Places the held item as a block. */
	public void place(int x, int y, int z) {
		Material type = getItemInHand().getType();
		BlockPlaceEvent event = new BlockPlaceEvent(this);
		server.callEvent(event);
		if (event.isCancelled()) {
			print("placing " + type + " at " + x + " " + y + " " + z + " cancelled");
		} else {
			print("placed " + type + " at " + x + " " + y + " " + z);
			server.world.setType(x, y, z, type);
		}
	}

	public void hurt() {
		EntityDamageEvent event = new EntityDamageEvent();
		server.callEvent(event);
		print(event.isCancelled() ? "damage cancelled" : "takes 1.0 damage");
	}

	public void starve() {
		FoodLevelChangeEvent event = new FoodLevelChangeEvent();
		server.callEvent(event);
		print(event.isCancelled() ? "hunger cancelled" : "food level 19");
	}

	public void die() {
		PlayerDeathEvent event = new PlayerDeathEvent(name + " died");
		server.callEvent(event);
		print("died");
		if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) {
			server.broadcastMessage(event.getDeathMessage());
		}
	}

	public void quit() {
		server.quit(this);
	}

	/** The sidebar's title, then its entries, highest score first. */
	public List<String> sidebar() {
		return ((StandInBoard) scoreboard).lines(DisplaySlot.SIDEBAR);
	}

	public void show() {
		print("at " + location + ", " + gameMode + ", allow flight " + allowFlight + ", flying " + flying + ", velocity "
				+ velocity + ", sneaking " + sneaking + ", max health " + maxHealth);
		List<String> potions = new ArrayList<String>();
		for (PotionEffect effect : effects.values()) {
			potions.add(effect.getType().getName() + " " + effect.getAmplifier());
		}
		print("effects " + potions + ", hides " + hidden);
		for (int slot = 0; slot < 9; slot++) {
			print("slot " + slot + (slot == heldSlot ? " (held)" : "") + ": " + inventory.getItem(slot));
		}
		print("boots: " + inventory.getBoots());
		print("open inventory: " + (openInventory == null ? "none" : openInventory.getName()));
		if (openInventory != null) {
			for (int slot = 0; slot < openInventory.getSize(); slot++) {
				if (openInventory.getItem(slot) != null) {
					print("  " + slot + ": " + openInventory.getItem(slot));
				}
			}
		}
		for (String line : sidebar()) {
			print("sidebar: " + line);
		}
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player.getName());
	}

	// What a plug-in does to the player

	public String getName() {
		return name;
	}

	/** The offline-mode id: the same for a name after every restart. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPermission(String permission) {
		// Op grants every permission here and non-ops only the given ones, whereas Bukkit
		// withholds permissions defaulting to false from ops and grants those defaulting to true
		// to everyone.
		return op || permissions.contains(permission.toLowerCase());
	}

	public void sendMessage(String message) {
		print("message: " + message);
	}

	public void sendTitle(String title, String subtitle) {
		print("title: " + title + " | subtitle: " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound " + sound);
	}

	public void playEffect(Location loc, Effect effect, int data) {
		print("effect " + effect + " at " + loc);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location target) {
		// No PlayerTeleportEvent is fired and this always succeeds, unlike Bukkit, where plug-ins
		// can cancel teleports.
		location = target.clone();
		print("teleported to " + location);
		return true;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
		print("velocity " + velocity);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		print("game mode " + mode);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Always replaces and returns true, whereas Bukkit's one-argument form keeps an existing
		// effect of that type and returns false.
		effects.put(effect.getType().getName(), effect);
		print("potion effect " + effect.getType().getName() + " " + effect.getAmplifier());
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type.getName()) != null) {
			print("potion effect " + type.getName() + " removed");
		}
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
		print("max health " + health);
	}

	/** Changes what this player sees; hiding oneself does nothing. */
	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player.getName())) {
			print("no longer sees " + player.getName());
		}
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player.getName())) {
			print("sees " + player.getName() + " again");
		}
	}

	public void kickPlayer(String message) {
		// No PlayerKickEvent is fired, unlike Bukkit, where a plug-in can cancel the kick or
		// change its message.
		print("kicked: " + message);
		server.quit(this);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying = flying && flight;
	}

	public void setFlying(boolean value) {
		// Flight starts even when it is not allowed, whereas Bukkit throws
		// IllegalArgumentException then.
		flying = value;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/** Walks from the eyes along the look direction to the first solid block, or the block maxDistance away. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Location eyes = getLocation().add(0, 1.62, 0);
		Vector step = eyes.getDirection().multiply(0.1);
		Block block = eyes.getBlock();
		// The transparent set is ignored: the walk stops at the first non-AIR block.
		for (int i = 0; i < maxDistance * 10 && block.getType() == Material.AIR; i++) {
			block = eyes.add(step.getX(), step.getY(), step.getZ()).getBlock();
		}
		return block;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** A copy of the held item; AIR for an empty hand. */
	public ItemStack getItemInHand() {
		// A copy, unlike Bukkit, whose returned stack mirrors the slot, so changes to it here
		// never reach the inventory.
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public InventoryView openInventory(final Inventory inventory) {
		// No InventoryCloseEvent or InventoryOpenEvent is fired, unlike Bukkit, and the returned
		// view is empty.
		closeInventory();
		openInventory = inventory;
		print("opens inventory " + inventory.getName());
		return new InventoryView() {
		};
	}

	public void closeInventory() {
		if (openInventory != null) {
			print("closes inventory " + openInventory.getName());
			openInventory = null;
		}
	}
}
