// Stand-in for the Spigot API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private boolean cancelled;

	/**
	 * Bukkit throws here if never scheduled.
	 */
	public void cancel() { cancelled = true; }

	public boolean isCancelled() { return cancelled; }

	public void runTaskTimer(Plugin plugin, long delay, long period) { Bukkit.getServer().schedule(this, delay, period); }
}
