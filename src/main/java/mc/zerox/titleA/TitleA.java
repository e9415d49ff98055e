/*
 * Wraps Player.sendTitle, translating & colour codes in both texts and passing the three tick
 * times through in the same order.
 */
package mc.zerox.titleA;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TitleA {

	// With & colour codes; the times in ticks.
	public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		player.sendTitle(ChatColor.translateAlternateColorCodes('&', title), ChatColor.translateAlternateColorCodes('&', subtitle), fadeIn, stay, fadeOut);
	}
}
