/*
 * Tells operators on join that a new version is available, when Config.Check-update is the exact
 * string "true".
 */
package mc.zerox.Utitle.listener;

import mc.zerox.Utitle.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Updatejoin implements Listener {

	private Main plugin;
	public Updatejoin(Main plugin) {
		this.plugin= plugin;
	}

	@EventHandler
	public void entrar(PlayerJoinEvent e) {
			Player j= e.getPlayer();
			String c = plugin.getConfig().getString("Config.Check-update");
			
			
			if(c.equals("true")) {
				if(j.isOp()) {
					
					// Any mismatch between the running version and latestversion triggers the
					// notice, since the strings are compared for equality rather than ordered.
					if(!plugin.version.equals(plugin.latestversion)) {
					j.sendMessage(plugin.nombre +ChatColor.translateAlternateColorCodes('&', " &cThere is a new version available. &3[&b"+plugin.latestversion+"&3]"));
					j.sendMessage(ChatColor.RED+"You can download it at: "+ChatColor.GREEN+"https://www.spigotmc.org/resources/84869/");
					}
					
				}
			}
			
			
	}
	
}
