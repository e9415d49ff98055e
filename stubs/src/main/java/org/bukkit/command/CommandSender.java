// Stand-in for the Spigot API. What a sender receives is printed.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {
	private final String name;
	private final PrintStream out;

	public CommandSender(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() { return name; }

	public void sendMessage(String message) { out.println("[" + name + "] " + message); }
}
