// Stand-in for Bukkit's plugin base class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

public class JavaPlugin {
	/**
	 * Class name here; Bukkit reads plugin.yml.
	 */
	public String getName() {
		return getClass().getSimpleName();
	}
	public Logger getLogger() {
		return Logger.getLogger(getName());
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
}
