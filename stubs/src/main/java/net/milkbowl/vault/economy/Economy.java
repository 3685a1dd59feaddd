// Stand-in for Vault's economy: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();
	public boolean has(String name, double amount) {
		return balances.getOrDefault(name, 0.0) >= amount;
	}
	/**
	 * Returns nothing, unlike Vault's, which returns an EconomyResponse.
	 */
	public void withdrawPlayer(String name, double amount) {
		balances.merge(name, -amount, Double::sum);
	}
	public void depositPlayer(String name, double amount) {
		balances.merge(name, amount, Double::sum);
	}
	public String format(double amount) {
		return String.format("$%.2f", amount);
	}
}
