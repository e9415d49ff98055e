// Stand-in for the Spigot API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
	private final Player player;
	String message;

	PlayerEvent(Player player, String what) {
		this.player = player;
		// Spigot's PlayerEvent stores no message.
		message = "\u00a7e" + player.getName() + what;
	}

	public Player getPlayer() { return player; }
}
