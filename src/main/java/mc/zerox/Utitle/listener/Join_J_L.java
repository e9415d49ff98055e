/*
 * Replaces the server's default join and quit announcements with config text when
 * Config-messages.Message-join-leave.Enabled is the exact string "true"; otherwise the default
 * messages stay unchanged. Each handler replaces %player% with the player's name, then runs the
 * text through PlaceholderAPI, then translates & colour codes.
 */
package mc.zerox.Utitle.listener;

import mc.zerox.Utitle.Main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Join_J_L implements Listener{
	private Main plugin;
	public Join_J_L(Main plugin) {
		this.plugin= plugin;
	}
	@EventHandler
	public void Mjoin(PlayerJoinEvent e) {
		Player j = e.getPlayer();
		String Join = plugin.getConfig().getString("Config-messages.Message-join-leave.Join");
		String enable_j_l=plugin.getConfig().getString("Config-messages.Message-join-leave.Enabled");
		// The check is case-sensitive, so a value such as "True" leaves the default message in
		// place.
		if(enable_j_l.equals("true")){	
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',PlaceholderAPI.setPlaceholders(j, Join.replace("%player%", j.getName()))));
		}
	}
	@EventHandler
	public void Mleave(PlayerQuitEvent e) {
		Player j = e.getPlayer();
		String leave = plugin.getConfig().getString("Config-messages.Message-join-leave.Leave");
		String enable_j_l=plugin.getConfig().getString("Config-messages.Message-join-leave.Enabled");
		if(enable_j_l.equals("true")){	
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(j, leave.replace("%player%", j.getName()))));
		}
	}
}
