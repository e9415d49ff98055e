// Stand-in for a Spigot server: runs the plug-in that plugin.yml names on lines typed as the README says.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server implements PluginManager {
	private final PrintStream out;
	final CommandSender console;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
	private long ticks;

	public Server(File folder, PrintStream out) throws Exception {
		this.out = out;
		console = new CommandSender("console", out);
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : description.getCommands().keySet()) commands.put((String) name, new PluginCommand());
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return this; }

	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
		}
	}

	private <E> E call(E event) throws Exception {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			// Handlers run in registration order; Bukkit orders them by EventPriority.
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) handler.getKey().invoke(handler.getValue(), event);
		}
		return event;
	}

	private void broadcast(String message) {
		if (message != null && !message.isEmpty()) out.println("[broadcast] " + message);
	}

	/**
	 * A runnable scheduled again replaces its entry, where Bukkit's BukkitRunnable throws.
	 */
	public void schedule(BukkitRunnable task, long delay, long period) { tasks.put(task, new long[] {ticks + delay, period}); }

	public void tick() {
		ticks++;
		for (Map.Entry<BukkitRunnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
			if (task.getValue()[0] <= ticks) {
				task.getKey().run();
				task.getValue()[0] = ticks + task.getValue()[1];
			}
			if (task.getKey().isCancelled()) tasks.remove(task.getKey());
		}
	}

	public void line(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			Player player = new Player(words[1], line.endsWith(" op"), out);
			players.put(words[1], player);
			// Printed once, where Spigot sends it to every online player.
			broadcast(call(new PlayerJoinEvent(player)).getJoinMessage());
		} else if (words[0].equals("quit") && players.containsKey(words[1])) {
			Player player = players.remove(words[1]);
			player.online = false;
			broadcast(call(new PlayerQuitEvent(player)).getQuitMessage());
		} else {
			boolean tab = words[0].equals("tab");
			String rest = tab ? line.substring(4) : line;
			int colon = rest.indexOf(": /");
			CommandSender sender = colon < 0 ? console : players.get(rest.substring(0, colon));
			String[] typed = rest.substring(colon < 0 ? 0 : colon + 3).split(" ", -1);
			// A command plugin.yml lacks gives null, so the call below throws; Spigot answers with
			// an unknown-command message instead.
			PluginCommand command = commands.get(typed[0].toLowerCase());
			String[] args = Arrays.copyOfRange(typed, 1, typed.length);
			if (sender == null) {
				out.println("Not online: " + line);
			} else if (tab) {
				List<String> list = command.getTabCompleter().onTabComplete(sender, command, typed[0], args);
				sender.sendMessage("completions: " + (list != null ? list : players.keySet()));
			} else {
				command.getExecutor().onCommand(sender, command, typed[0], args);
			}
		}
	}

	/** Runs a server in the current folder on standard input. */
	public static void main(String[] args) throws Exception {
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
		try {
			Server server = thread.submit(() -> new Server(new File("."), System.out)).get();
			thread.scheduleAtFixedRate(() -> server.run(null), 50, 50, TimeUnit.MILLISECONDS);
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
				String typed = line;
				thread.submit(() -> server.run(typed)).get();
			}
		} finally {
			thread.shutdownNow();
		}
	}

	private void run(String typed) {
		try {
			if (typed == null) tick();
			else line(typed);
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}
}
