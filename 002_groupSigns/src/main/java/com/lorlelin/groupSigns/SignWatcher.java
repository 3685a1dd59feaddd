/*
 * Turns signs into buttons that put players into a group. When a sign is written with the tag on
 * its first line, onSignChange recolours it: green only for an op who filled in the second line,
 * red otherwise. playerInteract acts on right-clicks only of signs whose first line is exactly the
 * green tag. The coloured first line is the only state the two handlers share.
 */
package com.lorlelin.groupSigns;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignWatcher implements Listener {

	private GroupSigns plugin;
	public SignWatcher(GroupSigns passed)
	{
		plugin = passed;
		// Registering here means that building one instance enables both handlers.
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	public void die()
	{
		plugin.getLogger().info("Test");
	}
	
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onSignChange(SignChangeEvent event)
	{
		Player p = event.getPlayer();
		if (event.getLine(0).contains("[GroupSigns]"))
		{
			if (!p.isOp())
			{
				// A red tag never equals the green text that playerInteract checks for, so this
				// sign stays inactive.
				event.setLine(0, ChatColor.RED+"[GroupSigns]");
				p.sendMessage(ChatColor.YELLOW +"You must be op to create Group Signs");
			}
			else 
			{
				// The second line holds the group name that playerInteract later passes to the
				// command.
				if (!event.getLine(1).isEmpty())
				{
					event.setLine(0, ChatColor.GREEN+"[GroupSigns]");
					p.sendMessage(ChatColor.YELLOW +"Group sign created!");
				}
				else 
				{
					event.setLine(0, ChatColor.RED+"[GroupSigns]");
				}
			}
			
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void playerInteract(PlayerInteractEvent event)
	{
		// Clicks on air carry no block
		if (event.getClickedBlock() != null && event.getClickedBlock().getState() instanceof Sign && (event.getAction() == Action.RIGHT_CLICK_BLOCK))
		{
			Sign block = (Sign) event.getClickedBlock().getState();
			// This uses equals, not contains, so the line must be exactly the colour code plus the
			// tag written by onSignChange.
			if (block.getLine(0).equals(ChatColor.GREEN+"[GroupSigns]"))
			{
				String playername = event.getPlayer().getName();
				// For example, player Alex with "builder" on the second line runs "manuadd Alex
				// builder" as the console.
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "manuadd "+playername+" "+ block.getLine(1));
				event.getPlayer().sendMessage("You have been moved to group: "+block.getLine(1));
			}
		}
	}
}
