// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only four colours here; Bukkit defines more.
	 */
	DARK_RED('4'), GREEN('a'), RED('c'), YELLOW('e');
	private final char code;
	ChatColor(char code) {
		this.code = code;
	}
	public String toString() {
		return "\u00a7" + code;
	}
}
