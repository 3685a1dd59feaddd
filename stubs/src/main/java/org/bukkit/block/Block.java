// Stand-in for a Bukkit block: here, always a sign.
package org.bukkit.block;

public class Block {
	private Sign state;
	public Block(Sign state) {
		this.state = state;
	}
	public Sign getState() {
		return state;
	}
	public void breakNaturally() {
		// Later getState gives null; in Bukkit the block becomes air with its own state.
		state = null;
		System.out.println("The sign broke");
	}
}
