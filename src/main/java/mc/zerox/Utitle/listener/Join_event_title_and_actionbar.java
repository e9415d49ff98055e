/*
 * Greets each joining player with a title, a subtitle and an action bar, choosing first-join or
 * returning texts by whether the player's UUID already has a Name entry in the plugin's data file.
 * On a first join the name is written and the data file saved before anything is shown, so every
 * later join takes the returning branch. Title timings and the action bar duration come from the
 * config, and the title and the action bar are each toggled separately.
 */
package mc.zerox.Utitle.listener;

import mc.zerox.Utitle.Main;
import mc.zerox.titleA.TitleA;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join_event_title_and_actionbar implements Listener{
	private Main plugin;
	public Join_event_title_and_actionbar(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void alentrar(PlayerJoinEvent e ) {
		Player jugador= e.getPlayer();
		// Timing values are passed to TitleA.sendTitle as read; a missing key yields 0 from
		// getInt.
		int fadein= plugin.getConfig().getInt("Config-Title.Options.FadeIn");
		int stay= plugin.getConfig().getInt("Config-Title.Options.Stay");
		int fadeout= plugin.getConfig().getInt("Config-Title.Options.FadeOut");
		int actionbar_time = plugin.getConfig().getInt("Config-Actionbar.Time");
		String title_first = plugin.getConfig().getString("Config-Title.Messages.Title-Message-join-first");
		String subtitle_first = plugin.getConfig().getString("Config-Title.Messages.Subtitle-Message-join-first");
		String title = plugin.getConfig().getString("Config-Title.Messages.Title-Message-join");
		String subtitle = plugin.getConfig().getString("Config-Title.Messages.Subtitle-Message-join");
		String actionbarfirst = plugin.getConfig().getString("Config-Actionbar.Messages.Actionbar-message-join-first");
		String actionbar = plugin.getConfig().getString("Config-Actionbar.Messages.Actionbar-message-join");
		// The toggle sits beside Options and Messages, not inside them.
		String entra= "Config-Title.Title-and-subtitle";
		String entraacti = "Config-Actionbar.Actionbar";
		// First join: the player is not yet recorded in the data file
		if(!plugin.data.getConfig().contains("players."+jugador.getUniqueId().toString() + ".Name")) {
			// The record is keyed by UUID, so a renamed player still counts as returning, and the
			// stored Name keeps the name from the first join.
			plugin.data.getConfig().set("players." + jugador.getUniqueId().toString()+ ".Name", jugador.getName());
			plugin.data.saveConfig();
			if(plugin.getConfig().getString(entra).equals("true")){
				// Title texts get PlaceholderAPI substitution only, while the action bar text
				// below also has %player% replaced afterwards.
				TitleA.sendTitle(jugador, fadein, stay, fadeout, PlaceholderAPI.setPlaceholders(jugador, title_first),PlaceholderAPI.setPlaceholders(jugador,subtitle_first));	
			}
			if(plugin.getConfig().getString(entraacti).equals("true")){
				Main.sendActionBar(jugador, PlaceholderAPI.setPlaceholders(jugador, actionbarfirst).replace("%player%", jugador.getName()), actionbar_time);
			}
		}else {
			if(plugin.getConfig().getString(entra).equals("true")){
				TitleA.sendTitle(jugador, fadein, stay, fadeout, PlaceholderAPI.setPlaceholders(jugador, title),PlaceholderAPI.setPlaceholders(jugador,subtitle));	
			}
			if(plugin.getConfig().getString(entraacti).equals("true")){
				Main.sendActionBar(jugador, PlaceholderAPI.setPlaceholders(jugador, actionbar).replace("%player%", jugador.getName()), actionbar_time);
			}
		}
	}
}
