/*
 * Plugin entry point: on enable it logs and builds a SignWatcher, which registers itself for
 * events.
 */
package com.lorlelin.groupSigns;

import org.bukkit.plugin.java.JavaPlugin;

public class GroupSigns extends JavaPlugin {
	public void onEnable() {
		getLogger().info("GroupSigns enabled");
		new SignWatcher(this).logTest();
	}
	public void onDisable() {
		getLogger().info("GroupSigns disabled");
	}
}
