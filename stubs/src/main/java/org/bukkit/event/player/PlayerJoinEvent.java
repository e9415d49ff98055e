// Stand-in for the Spigot API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	/**
	 * Spigot passes the message in.
	 */
	public PlayerJoinEvent(Player player) { super(player, " joined the game"); }

	public String getJoinMessage() { return message; }

	public void setJoinMessage(String joinMessage) { message = joinMessage; }
}
