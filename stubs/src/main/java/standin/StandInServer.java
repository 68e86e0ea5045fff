/* Stand-in (stubs/): a small server behind the Bukkit 1.8.8 API, just enough to load LobbySystem from its
 * plugin.yml and run its jobs: players, events by priority, commands, a 20-tick scheduler, scoreboards and
 * one flat world. Not a Minecraft server; everything it does to a player or the world is printed. */
package standin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * A small server whose plug-in manager, scheduler, scoreboard manager and console are this one
 * object, printing what it does.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager, ConsoleCommandSender {
	/** Every line printed, in order, for tests to read. */
	public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	public final StandInWorld world = new StandInWorld(this);
	final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	public final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	public final List<Listener> listeners = new ArrayList<Listener>();
	public final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final List<Task> tasks = new ArrayList<Task>();
	private final Scoreboard mainBoard = new StandInBoard();
	private final PrintStream out;
	private long currentTick;
	private int nextTaskId = 1;

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	void print(String line) {
		log.add(line);
		out.println(line);
	}

	// Plug-ins

	/** Finds every plugin.yml on the class path, creates its main class and enables it. */
	public void loadPlugins() {
		try {
			Enumeration<URL> descriptions = Thread.currentThread().getContextClassLoader().getResources("plugin.yml");
			for (URL url : Collections.list(descriptions)) {
				Map<?, ?> description;
				try (InputStream in = url.openStream()) {
					description = (Map<?, ?>) new Yaml().load(in);
				}
				String name = String.valueOf(description.get("name"));
				print("[Server] Enabling " + name + " v" + description.get("version"));
				Map<?, ?> declared = (Map<?, ?>) description.get("commands");
				for (Map.Entry<?, ?> entry : declared == null ? Collections.<Map.Entry<?, ?>>emptySet() : declared.entrySet()) {
					PluginCommand command = new PluginCommand(String.valueOf(entry.getKey()));
					commands.put(command.getName().toLowerCase(), command);
					Object aliases = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("aliases") : null;
					for (Object alias : aliases instanceof List ? (List<?>) aliases : Collections.emptyList()) {
						commands.put(String.valueOf(alias).toLowerCase(), command);
					}
				}
				JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true,
						Thread.currentThread().getContextClassLoader()).newInstance();
				plugin.init(name, new File("plugins", name));
				plugins.add(plugin);
				try {
					plugin.onEnable();
				} catch (Throwable ex) {
					print("[Server] Error occurred while enabling " + name + ": " + describe(ex));
				}
			}
		} catch (Exception ex) {
			throw new IllegalStateException("Cannot load plug-ins", ex);
		}
	}

	/** Disables every plug-in and drops its listeners, commands and tasks. */
	public void disablePlugins() {
		// Disables in load order and lets an exception from onDisable escape, whereas Bukkit
		// disables in reverse order and logs such exceptions.
		for (Plugin plugin : plugins) {
			print("[Server] Disabling " + plugin.getName());
			plugin.onDisable();
		}
		plugins.clear();
		listeners.clear();
		handlers.clear();
		commands.clear();
		tasks.clear();
	}

	@Override
	public void reload() {
		print("[Server] Reloading");
		disablePlugins();
		loadPlugins();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line (without the slash) as the sender, as a player's chat or the console does. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable ex) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			print("[Server] Exception executing command '" + words[0] + "': " + describe(ex));
		}
	}

	// Events

	private static final class Handler {
		final int priority;
		final Listener listener;
		final Method method;
		final boolean ignoreCancelled;
		final Plugin plugin;

		Handler(Listener listener, Method method, Plugin plugin) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			this.priority = annotation.priority().ordinal();
			this.ignoreCancelled = annotation.ignoreCancelled();
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
		// Only methods declared in the listener's own class are scanned, so inherited handlers are
		// skipped, unlike Bukkit; nor must the plug-in be enabled, which Bukkit checks.
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				Handler handler = new Handler(listener, method, plugin);
				int at = handlers.size();
				while (at > 0 && handlers.get(at - 1).priority > handler.priority) {
					at--;
				}
				handlers.add(at, handler);
			}
		}
	}

	/** Every fitting handler, LOWEST to MONITOR; an exception in one is logged and the others still run. */
	@Override
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			// A handler gets every event that is an instance of its parameter type, while Bukkit
			// delivers by the handler list of the event's class.
			if (!handler.method.getParameterTypes()[0].isInstance(event)
					|| handler.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
				continue;
			}
			try {
				handler.method.invoke(Modifier.isStatic(handler.method.getModifiers()) ? null : handler.listener, event);
			} catch (InvocationTargetException ex) {
				print("[Server] Could not pass event " + event.getEventName() + " to " + handler.plugin.getName() + ": "
						+ describe(ex.getCause()));
			} catch (IllegalAccessException ex) {
				throw new IllegalStateException(ex);
			}
		}
	}

	/** The exception and where in the plug-in it was thrown. */
	static String describe(Throwable ex) {
		String where = "";
		for (StackTraceElement frame : ex.getStackTrace()) {
			if (!frame.getClassName().matches("(java|jdk|sun|standin|org\\.bukkit)\\..*")) {
				where = " at " + frame;
				break;
			}
		}
		return ex + where;
	}

	// Scheduler: 20 ticks a second on the main thread

	private final class Task implements BukkitTask {
		final int id = nextTaskId++;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long next;
		boolean cancelled;

		Task(Plugin plugin, Runnable runnable, long delay, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			// A period below one repeats every tick here, whereas Bukkit runs a task with a
			// negative period once.
			this.period = Math.max(1, period);
			this.next = currentTick + Math.max(1, delay);
		}

		@Override
		public int getTaskId() {
			return id;
		}
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(plugin, runnable, delay, period);
		tasks.add(task);
		return task;
	}

	@Override
	public void cancelTask(int taskId) {
		for (Task task : tasks) {
			if (task.id == taskId) {
				task.cancelled = true;
			}
		}
	}

	/** Runs the given number of ticks. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<Task>(tasks)) {
				if (task.cancelled || task.next > currentTick) {
					continue;
				}
				task.next = currentTick + task.period;
				try {
					task.runnable.run();
				} catch (Throwable ex) {
					print("[Server] Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: "
							+ describe(ex));
				}
			}
			for (Task task : new ArrayList<Task>(tasks)) {
				if (task.cancelled) {
					tasks.remove(task);
				}
			}
		}
	}

	// Players and the world

	/** A player joins at 0.5 64 0.5; op gives every permission. */
	public StandInPlayer join(String name, boolean op) {
		StandInPlayer player = new StandInPlayer(this, name, op);
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game.");
		callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	void quit(StandInPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game.");
		callEvent(event);
		players.remove(player.getName().toLowerCase());
		print("[" + player.getName() + "] left");
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	public StandInPlayer player(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException("No player " + name + " online");
		}
		return player;
	}

	/** The weather turns to rain, unless a plug-in cancels it. */
	public void rain() {
		WeatherChangeEvent event = new WeatherChangeEvent(world);
		callEvent(event);
		print("[world] rain " + (event.isCancelled() ? "cancelled" : "starts"));
	}

	/** A creature spawns at x y z, unless a plug-in cancels it. */
	public void spawn(double x, double y, double z) {
		EntitySpawnEvent event = new EntitySpawnEvent();
		callEvent(event);
		print("[world] creature spawn " + (event.isCancelled() ? "cancelled" : "at " + x + " " + y + " " + z));
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(new ArrayList<StandInPlayer>(players.values()));
	}

	/** The player of that name, or else the one whose name starts with it. */
	@Override
	public Player getPlayer(String name) {
		StandInPlayer found = players.get(name.toLowerCase());
		for (StandInPlayer player : players.values()) {
			// Takes the first joined player whose name starts with the text, whereas Bukkit picks
			// the one whose name is closest in length.
			if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				found = player;
			}
		}
		return found;
	}

	@Override
	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return name.equalsIgnoreCase(world.getName()) ? world : null;
	}

	@Override
	public int broadcastMessage(String message) {
		for (StandInPlayer player : players.values()) {
			player.sendMessage(message);
		}
		sendMessage(message);
		return players.size();
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is accepted and the holder is dropped, whereas Bukkit requires a multiple of 9
		// for chests.
		return new StandInInventory(size, title);
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	@Override
	public Scoreboard getMainScoreboard() {
		return mainBoard;
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new StandInBoard();
	}

	// The console

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	/** Console messages are printed without their colour codes. */
	@Override
	public void sendMessage(String message) {
		print("[console] " + message.replaceAll("§.", ""));
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
