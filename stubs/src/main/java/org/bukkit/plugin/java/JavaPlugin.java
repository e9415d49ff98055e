// Stand-in for the Spigot API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File folder;
	private FileConfiguration config;

	public void init(Server server, PluginDescriptionFile description, File folder) {
		this.server = server;
		this.description = description;
		this.folder = folder;
	}

	public void onEnable() {}

	public Server getServer() { return server; }

	public PluginDescriptionFile getDescription() { return description; }

	public File getDataFolder() { return folder; }

	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * Unlike Bukkit's reloadConfig, this sets no defaults from the jar's config.yml.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(folder, "config.yml")); }

	public void saveDefaultConfig() {
		File file = new File(folder, "config.yml");
		folder.mkdirs();
		try {
			if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
