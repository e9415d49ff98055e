// Stand-in for the Spigot API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two of Bukkit's many colours.
	 */
	GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(altColorChar + "(?=[0-9a-fk-orxA-FK-ORX])", "\u00a7");
	}

	@Override
	public String toString() { return "\u00a7" + code; }
}
