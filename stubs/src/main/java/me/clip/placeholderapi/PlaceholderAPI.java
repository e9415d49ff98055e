// Stand-in for PlaceholderAPI: %player_name% is known, other placeholders stay as they are.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
	public static String setPlaceholders(Player player, String text) { return text.replace("%player_name%", player.getName()); }
}
