// Stand-in for the Spigot API.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
