// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final boolean op;
	private final List<String> permissions;
	public Player(String name, boolean op, List<String> permissions) {
		super(name);
		this.op = op;
		this.permissions = permissions;
	}
	public boolean isOp() {
		return op;
	}
	/**
	 * Only the list is checked; in Bukkit, op status can also grant permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
