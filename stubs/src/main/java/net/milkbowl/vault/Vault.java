// Stand-in for the Vault plugin: it provides the economy.
package net.milkbowl.vault;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
	public void onEnable() {
		Bukkit.getServer().getServicesManager().register(Economy.class, new Economy());
	}
}
