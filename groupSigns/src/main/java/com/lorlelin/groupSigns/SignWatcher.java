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

public class SignWatcher implements Listener{
	private GroupSigns plugin;
	private final String prefix = "[GroupSigns]";
	public SignWatcher(GroupSigns passed){
		plugin = passed;
		// Registration happens in the constructor, so building an instance is enough to start
		// receiving events.
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	public void logTest(){
		plugin.getLogger().info("Test");
	}
	
	 @EventHandler(priority=EventPriority.NORMAL)
	 public void onSignChange(SignChangeEvent event){
		 Player p = event.getPlayer();
		 // contains() lets the marker sit anywhere on the first line, for example "x[GroupSigns]".
		 if(event.getLine(0).contains(prefix)){
			 // Both operator status and the create permission are required; otherwise the sign
			 // block is broken and drops as an item.
			 if(p.isOp() && p.hasPermission("groupsigns.create")){
				 if(!event.getLine(1).isEmpty()){
					 event.setLine(0, ChatColor.GREEN + prefix);
					 p.sendMessage(ChatColor.YELLOW + "Group sign created!");
					 if (!(event.getLine(2).isEmpty())){
						 EconomyHandler econ = new EconomyHandler();
						 if(!econ.setupEcon()){
				            	event.getPlayer().sendMessage(ChatColor.RED + "Please download vault for economy support");
				            	event.getBlock().breakNaturally();
				         }
					 }
				 }
				 else{
					 //group line was empty
					 event.setLine(0, ChatColor.RED + prefix);
				 }
			 }
			 else {
				 //player doesn't have permissions to create sign
				 event.getBlock().breakNaturally();
				 event.getPlayer().sendMessage(ChatColor.DARK_RED + "You do not have permission to create a groupsign");
			 }
			 
		 }
	 }
	 
	 @EventHandler(priority=EventPriority.NORMAL)
	 public void playerInteract(PlayerInteractEvent event){
		 if(event.getPlayer().hasPermission("groupsigns.use")){
			 // Only right-clicks on sign blocks count; getClickedBlock is non-null for
			 // RIGHT_CLICK_BLOCK, which the && order relies on.
			 if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getState() instanceof Sign) {
				 Sign sign = (Sign)event.getClickedBlock().getState();
				 // Matching the green marker exactly ignores red signs with an empty group line
				 // and unformatted marker text.
				 if(sign.getLine(0).equals(ChatColor.GREEN + prefix)){
					 //it is a group sign check if they are able to afford it
					 String playername = event.getPlayer().getName();
					 // An empty price line makes the group change free.
					 if(sign.getLine(2).isEmpty()){
						 Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "manuadd "+playername+" "+sign.getLine(1));
						 event.getPlayer().sendMessage("You have been moved to group: "+sign.getLine(1));
					 }
					 //there is a price
					 else{
						 EconomyHandler econ = new EconomyHandler();
						 if(econ.setupEcon()){
							 // The price line must parse as a double; the balance is checked here
							 // and again inside chargePlayer before the withdrawal.
							 if(econ.playerHasCash(event.getPlayer(),Double.valueOf(sign.getLine(2)))){
								 if(econ.chargePlayer(event.getPlayer(), Double.valueOf(sign.getLine(2)))){
										 //actual group change
										 Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "manuadd "+playername+" "+sign.getLine(1));
										 event.getPlayer().sendMessage("You have been moved to group: "+sign.getLine(1));
										 event.getPlayer().sendMessage(ChatColor.GREEN + "You have been charged " + sign.getLine(2) + " for this change");
								 }
							 }
							 else{
								 event.getPlayer().sendMessage(ChatColor.DARK_RED + "You do not have sufficent funds to change groups");
							 }
						 }
						 else{
							 event.getPlayer().sendMessage(ChatColor.DARK_RED + "An error occured charging you, please make sure you have vault");
						 }	 
					 }
				 }
			 }
		 }
		 else if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getState() instanceof Sign && ((Sign)event.getClickedBlock().getState()).getLine(0).equals(ChatColor.GREEN + prefix)){
			 event.getPlayer().sendMessage(ChatColor.DARK_RED + "You do not have permission");
		 }
	 }
}
