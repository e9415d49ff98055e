/*
 * Holds data.yml as one in-memory configuration, loaded once here and written back only by
 * saveConfig; edits made through getConfig stay in memory until then.
 */
package mc.zerox.Utitle;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

// data.yml: the players seen so far, under players.<uuid>.Name.
public class Datamanager {

	private File file;
	private FileConfiguration config;

	public Datamanager(Main plugin) {
		file = new File(plugin.getDataFolder(), "data.yml");
		try {
			// Keeps any existing file; it needs the data folder, which Main's earlier
			// saveDefaultConfig creates.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
