/*
 * Sends chat lines to a joining player from two separately toggled config sections: first a single
 * message, then each line of a message list in order.
 */
package mc.zerox.Utitle.listener;

import java.util.List;

import mc.zerox.Utitle.Main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join_event_messages implements Listener{
	private Main plugin;
	public Join_event_messages(Main plugin) {
		this.plugin=plugin;
	}
	
	@EventHandler
	public void M(PlayerJoinEvent e) {
		String toplayerM=plugin.getConfig().getString("Config-messages.Message-to-player.message");
		String enable_list = plugin.getConfig().getString("Config-messages.Message-to-player-list.Enabled");
		String enable_toplayerM=plugin.getConfig().getString("Config-messages.Message-to-player.Enabled");
		Player j = e.getPlayer();
		
		// The single message only gets & colour codes translated; unlike the list lines, it is not
		// run through PlaceholderAPI or %player% substitution.
		if(enable_toplayerM.equals("true")) {
			j.sendMessage(ChatColor.translateAlternateColorCodes('&', toplayerM));	
		}
		
		List<String> listM=plugin.getConfig().getStringList("Config-messages.Message-to-player-list.message");
		// An empty or missing list sends nothing; each line is resolved by PlaceholderAPI before
		// %player% is replaced.
		for(int i=0;i<listM.size();i++) {
			
			String place = PlaceholderAPI.setPlaceholders(j, listM.get(i));
			
			if(enable_list.equals("true")) {
				j.sendMessage(ChatColor.translateAlternateColorCodes('&', place.replace("%player%", j.getName())));	
			}
		}		
	}
}
