/*
 * Wraps a Vault economy provider looked up from Bukkit's services manager and offers balance
 * checks, withdrawals and price formatting by player name.
 */
package com.lorlelin.groupSigns;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class EconomyHandler {
	 //setup vault
	private Economy econ = null;
	 /**
	  * Caches the provider after the first successful lookup, so later calls return true at once;
	  * returns false if the Vault plugin is absent or no Economy service is registered.
	  */
	 public boolean setupEcon() {
	        if (econ != null) {
	            return true;
	        }
	        if (Bukkit.getServer().getPluginManager().getPlugin("Vault") == null) {
	            return false;
	        }
	        RegisteredServiceProvider<Economy> rsp = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
	        if (rsp == null) {
	            return false;
	        }
	        econ = rsp.getProvider();
	        return econ != null;
	 }
			 
	public boolean playerHasCash(Player player, double amount) {
		if(setupEcon()){
			return econ.has(player.getName(), amount);
		}
		return false;
	}
	
	public boolean chargePlayer(Player player, double amount){
		if(setupEcon()){
			// Withdraws only after has() confirms the balance; otherwise the player is told and
			// false is returned.
			if(econ.has(player.getName(), amount)){
				econ.withdrawPlayer(player.getName(), amount);
				return true;
			}
			else{
				player.sendMessage(ChatColor.RED + "You do not have enough money to purchase access to this group");
				return false;
			}
		}
		return false;
	}
	
	public String format(String signInput){
		double price = Double.valueOf(signInput);
		return econ.format(price);
	}
}
