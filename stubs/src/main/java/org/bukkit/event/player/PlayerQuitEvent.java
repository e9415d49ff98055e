// Stand-in for the Spigot API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	/**
	 * Spigot passes the message in.
	 */
	public PlayerQuitEvent(Player player) { super(player, " left the game"); }

	public String getQuitMessage() { return message; }

	public void setQuitMessage(String quitMessage) { message = quitMessage; }
}
