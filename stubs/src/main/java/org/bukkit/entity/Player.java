// Stand-in for the Spigot API.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final boolean op;
	public boolean online = true;

	public Player(String name, boolean op, PrintStream out) {
		super(name, out);
		this.op = op;
	}

	/** Offline mode's. */
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes()); }

	/**
	 * Fixed at creation; this stub has no setOp as Bukkit's Player has.
	 */
	public boolean isOp() { return op; }

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		sendMessage("title: " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + " ticks)");
	}

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		/** Nothing reaches a player who has left. */
		public void sendMessage(ChatMessageType type, BaseComponent... text) {
			if (online) Player.this.sendMessage(type + ": " + BaseComponent.toLegacyText(text));
		}
	}
}
