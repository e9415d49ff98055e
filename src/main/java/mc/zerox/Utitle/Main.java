/*
 * Plugin entry point: onEnable reads the plugin.yml version, writes the default config, opens
 * data.yml, gives /utitle one command object, registers four listeners, then fetches the latest
 * version into latestversion. sendActionBar schedules a repeating bar on the statically held
 * plugin.
 */
package mc.zerox.Utitle;

import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import mc.zerox.Utitle.comandos.Commandmain;
import mc.zerox.Utitle.listener.Join_J_L;
import mc.zerox.Utitle.listener.Join_event_messages;
import mc.zerox.Utitle.listener.Join_event_title_and_actionbar;
import mc.zerox.Utitle.listener.Updatejoin;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {

	/**
	 * Null until onEnable; sendActionBar schedules on it.
	 */
	private static Main plugin;
	public String nombre = ChatColor.translateAlternateColorCodes('&', "&8[&6Utitle&8]");
	public String version;
	public String latestversion;
	public Datamanager data;

	public void onEnable() {
		plugin = this;
		version = getDescription().getVersion();
		// Starts equal to version, so the two still match when the check is off or fails.
		latestversion = version;
		saveDefaultConfig();
		data = new Datamanager(this);
		Commandmain comando = new Commandmain(this);
		getCommand("utitle").setExecutor(comando);
		getCommand("utitle").setTabCompleter(comando);
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Join_J_L(this), this);
		pm.registerEvents(new Join_event_title_and_actionbar(this), this);
		pm.registerEvents(new Updatejoin(this), this);
		pm.registerEvents(new Join_event_messages(this), this);
		checkUpdate();
	}

	// Repeated by /utitle reload. Failed, it leaves no notice.
	public void checkUpdate() {
		// getString gives a YAML boolean as its text, so Check-update: true matches.
		if(getConfig().getString("Config.Check-update").equals("true")) {
			try {
				// The utitle.update-url system property overrides the address; the reply's first
				// line, trimmed, becomes latestversion.
				URLConnection conexion = new URL(System.getProperty("utitle.update-url", "https://api.spigotmc.org/legacy/update.php?resource=84869")).openConnection();
				// Both limits are three seconds, bounding the wait.
				conexion.setConnectTimeout(3000);
				conexion.setReadTimeout(3000);
				try(Scanner lector = new Scanner(conexion.getInputStream())) {
					latestversion = lector.nextLine().trim();
				}
			} catch (Exception e) {
				// Any failure, such as an empty reply making nextLine throw, restores
				// latestversion to version.
				latestversion = version;
				Bukkit.getConsoleSender().sendMessage(nombre + ChatColor.RED + " Could not check for updates: " + e);
			}
		}
	}

	// Shows the text in the action bar again every second, for segundos seconds.
	public static void sendActionBar(final Player player, final String message, final int segundos) {
		new BukkitRunnable() {
			int restantes = segundos;
			public void run() {
				// Post-decrement: segundos 3 sends when restantes reads 3, 2 and 1, then cancels
				// on 0; zero or less sends nothing.
				if(restantes-- <= 0) {
					cancel();
					return;
				}
				player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&', message)));
			}
		}.runTaskTimer(plugin, 0, 20);
	}
}
