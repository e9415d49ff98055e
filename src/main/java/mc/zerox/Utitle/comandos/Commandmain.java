/*
 * Handles the utitle command and its tab completion. A first argument of reload or version, in any
 * letter case, runs that subcommand, and anything else or no argument prints a help list. Players
 * get replies in their own chat, while every other sender's output goes to the server console
 * through Bukkit.getConsoleSender. Reload rereads the config and calls the plugin's update check,
 * and version reports the plugin's name and version fields.
 */
package mc.zerox.Utitle.comandos;

import java.util.ArrayList;
import java.util.List;

import mc.zerox.Utitle.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class Commandmain implements CommandExecutor, TabCompleter {

	/**
	 * Plugin instance that supplies the config, the update check, and the name and version
	 * strings.
	 */
	private Main plugin;
	public Commandmain(Main plugin) {
		this.plugin=plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Both texts are read before any reload, so the reload confirmation shows the Prefix and
		// Reload values from before the config was reread, and new values show from the next run.
		String reload = plugin.getConfig().getString("Reload");
		String prefix= plugin.getConfig().getString("Prefix");
		
			if(sender instanceof Player) {
				
				Player jugador = (Player) sender;
					if(args.length > 0) {
						if(args[0].equalsIgnoreCase("Reload")){
							// The config file is reloaded before checkUpdate runs.
							plugin.reloadConfig();
							plugin.checkUpdate();
							// The message is Prefix, a colour reset, one space, then the Reload
							// text; with Prefix "&a[UT]" and Reload "Done" the player sees "[UT]"
							// in green and " Done" in the default colour.
							jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + "&r"+" "+reload));
						}else if(args[0].equalsIgnoreCase("Version")) {
							jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.nombre+" &fthe version is: &a"+plugin.version));		
						}else {
							// The help list appears in three places: here for an unknown
							// subcommand, below for no argument, and again for the console, so a
							// change to it must be made in all three.
							jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e--------- &fHelp: &e---------------------"));
							jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Commands:"));
							jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle:&f main command."));
							jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7SubCommands:"));
							jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle version:&f to see the plugin version."));
							jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle reload:&f to reload the configuration file."));
						}
					}else {
						jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e--------- &fHelp: &e---------------------"));
						jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Commands:"));
						jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle:&f main command."));
						jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7SubCommands:"));
						jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle version:&f to see the plugin version."));
						jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle reload:&f to reload the configuration file."));
					}
		}else if(args.length > 0) {
						if (args[0].equalsIgnoreCase("version")) {
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.nombre+" &fthe version is: &a"+plugin.version));
						}else if(args[0].equalsIgnoreCase("reload")) {
							plugin.reloadConfig();
							plugin.checkUpdate();
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + "&r"+" "+reload));
						}else {
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e--------- &fHelp: &e---------------------"));
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Commands:"));
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle:&f main command."));
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7SubCommands:"));
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle version:&f to see the plugin version."));
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle reload:&f to reload the configuration file."));
						}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e--------- &fHelp: &e---------------------"));
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Commands:"));
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle:&f main command."));
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7SubCommands:"));
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle version:&f to see the plugin version."));
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/utitle reload:&f to reload the configuration file."));
		}
		// Returning true in every case means Bukkit never prints the command's usage text.
		return true;
	}

	/**
	 * Suggests Reload and Version for the first argument only; for later arguments it returns
	 * null, which Bukkit treats as a request for its default completions.
	 */
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		
		if(args.length == 1) {
			List<String> arguments= new ArrayList<>();
			arguments.add("Reload");
			arguments.add("Version");
			return arguments;
		}
		return null;
	}

}
