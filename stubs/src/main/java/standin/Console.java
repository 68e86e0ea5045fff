/* Stand-in (stubs/): the console that starts the stand-in server in the current folder, enables the plug-ins
 * found on the class path and then runs one action a line from standard input, on the main thread between
 * ticks (20 a second). At the end of input it disables the plug-ins and exits. */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class Console {
	private static final String END = "\u0000end";

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		final StandInServer server = new StandInServer(out);
		server.loadPlugins();
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (Exception ex) {
				out.println("[Server] Cannot read the console: " + ex);
			}
			lines.add(END);
		});
		reader.setDaemon(true);
		reader.start();
		int waiting = 0;
		while (true) {
			long start = System.nanoTime();
			while (waiting == 0 && !lines.isEmpty()) {
				String line = lines.take();
				if (line.equals(END)) {
					server.disablePlugins();
					return;
				}
				out.println("> " + line);
				try {
					waiting = run(server, line.trim().split("\\s+", 3));
				} catch (RuntimeException ex) {
					out.println("[Server] " + line + ": " + ex);
				}
			}
			server.tick(1);
			waiting = Math.max(0, waiting - 1);
			TimeUnit.NANOSECONDS.sleep(Math.max(0, 50_000_000L - (System.nanoTime() - start)));
		}
	}

	/** Runs one line; answers the ticks to wait before the next one. */
	private static int run(StandInServer server, String[] words) {
		switch (words[0]) {
		case "":
			return 0;
		case "wait":
			return Integer.parseInt(words[1]);
		case "rain":
			server.rain();
			return 0;
		case "spawn":
			double[] at = numbers(words, 1);
			server.spawn(at[0], at[1], at[2]);
			return 0;
		case "join":
			server.join(words[1], words.length > 2 && words[2].equals("op"));
			return 0;
		case "console":
			server.dispatchCommand(server, words.length > 2 ? words[1] + " " + words[2] : words[1]);
			return 0;
		default:
			break;
		}
		StandInPlayer player = server.player(words[1]);
		String rest = words.length > 2 ? words[2] : "";
		double[] xyz = words.length > 2 ? numbers(words, 2) : null;
		switch (words[0]) {
		case "perm":
			player.givePermission(rest);
			break;
		case "chat":
			player.chat(rest);
			break;
		case "hold":
			player.hold(Integer.parseInt(rest));
			break;
		case "use":
			player.use();
			break;
		case "click":
			player.click(Integer.parseInt(rest));
			break;
		case "drop":
			player.drop();
			break;
		case "move":
			player.move(xyz[0], xyz[1], xyz[2]);
			break;
		case "look":
			player.look((float) xyz[0], (float) xyz[1]);
			break;
		case "sneak":
			player.sneak(rest.equals("on"));
			break;
		case "jump":
			player.jump();
			break;
		case "fish":
			player.fish(xyz[0], xyz[1], xyz[2]);
			break;
		case "break":
			player.breakBlock((int) Math.floor(xyz[0]), (int) Math.floor(xyz[1]), (int) Math.floor(xyz[2]));
			break;
		case "place":
			player.place((int) Math.floor(xyz[0]), (int) Math.floor(xyz[1]), (int) Math.floor(xyz[2]));
			break;
		case "hurt":
			player.hurt();
			break;
		case "starve":
			player.starve();
			break;
		case "die":
			player.die();
			break;
		case "show":
			player.show();
			break;
		case "quit":
			player.quit();
			break;
		default:
			throw new IllegalArgumentException("unknown action " + words[0]);
		}
		return 0;
	}

	/** The numbers from words[from] on, split again on blanks. */
	private static double[] numbers(String[] words, int from) {
		StringBuilder text = new StringBuilder();
		for (int i = from; i < words.length; i++) {
			text.append(words[i]).append(' ');
		}
		String[] parts = text.toString().trim().split("\\s+");
		double[] result = new double[parts.length];
		for (int i = 0; i < parts.length; i++) {
			try {
				result[i] = Double.parseDouble(parts[i]);
			} catch (NumberFormatException ex) {
				result[i] = Double.NaN;
			}
		}
		return result;
	}
}
