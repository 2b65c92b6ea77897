/*
 * Records, counts, lists and clears player warnings kept in the plugin's config through four chat
 * commands. Each command branches on its argument count, checks its own permission node and
 * replies to the sender in red text. Warnings live under "Warnings.<player name>", with a "Data"
 * key holding the count and keys "1", "2" and so on holding each reason in order. Issuing a
 * warning goes through SetConfig, which appends and saves, while reading and clearing resolve
 * names through PlayerName so an offline player's stored entries still match.
 */
package Ixlator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Ixlator_2 extends JavaPlugin implements Listener{
	
	 /**
	  * Dispatches on the command name with separate ifs, so only the branch matching the name does
	  * anything, and argument counts no branch covers fall through to the final return.
	  */
	 @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {

	      if (cmd.getName().equalsIgnoreCase("warn")) {
	         if(args.length == 0) {
	        	 	Player p = (Player) sender;
	        	 	if(p.hasPermission("uwarnings.warn")) {
	        	 		p.sendMessage(ChatColor.RED + "Error: Please use /warn (player) (reason)");
	        	 	}
	        	 	else{p.sendMessage(ChatColor.RED + "Error: You do not have permission!");}
	         	}
	         if(args.length == 1) {
	        	 	Player p = (Player) sender;
	        	 	if(p.hasPermission("uwarnings.warn")) {
	        	 		p.sendMessage(ChatColor.RED + "Error: Please add a reason!");
        	 		}
	        	 	else{p.sendMessage(ChatColor.RED + "Error: You do not have permission!");}
	         	}
	         
	         if(args.length >= 2) {
	        	 	Player p = (Player) sender;
	        	 	Player player_warned = Bukkit.getPlayer(args[0]);
	    			StringBuilder sb = new StringBuilder();
	    		    // Everything after the first argument is joined with single spaces as the
	    		    // reason, so "/warn Steve spamming chat" gives "spamming chat"; trim drops the
	    		    // space left by the last append.
	    		    for (int i = 1; i < args.length; i++) {sb.append(args[i]).append(" ");}
	    		    String allArgs = sb.toString().trim();
	        		if(p.hasPermission("uwarnings.warn")) {
	        			// Bukkit.getPlayer only finds online players, so an offline target is
	        			// refused before anything is stored.
	        			if(player_warned == null) {p.sendMessage(ChatColor.RED + "Error: Player is not online!"); return true;}
	        			p.sendMessage(ChatColor.RED + "Player Warned!");
	        			player_warned.sendTitle(ChatColor.DARK_RED + "WARNED!", ChatColor.RED + "Check chat for details!");
	        			player_warned.sendMessage(ChatColor.RED + "WARNED: " + allArgs);
	        			// Stored under the online player's full name, the same key PlayerName
	        			// resolves to for the reading commands.
	        			SetConfig(player_warned, allArgs);

	        				}
	         			}
	         }
	      //WARNINGS
	  if(cmd.getName().equalsIgnoreCase("warnings")){
		  
	         if(args.length == 0) {
	        	 	Player p = (Player) sender;
	        	 	if(p.hasPermission("uwarnings.warnings")) {
	        	 		p.sendMessage(ChatColor.RED + "Error: Please use /warnings (player)");
	        	 	}
	        	 	else{p.sendMessage(ChatColor.RED + "Error: You do not have permission!");}
	         	}
	         if(args.length == 1) {
	        	 String player_checked = PlayerName(args[0]);
     	 		Player p = (Player) sender;
     	 		// getInt yields 0 when nothing is stored, so an unknown player is reported as
     	 		// having 0.
     	 		int count = this.getConfig().getInt("Warnings." + player_checked + ".Data");
        	 if(p.hasPermission("uwarnings.warnings")) {
     	 		p.sendMessage(ChatColor.RED + player_checked + " has " + count);
     	 		}
        	 else{p.sendMessage(ChatColor.RED + "Error: You do not have permission!");}
        	 	}
	         }
	         
	         //CLEARWARNINGS
		  if(cmd.getName().equalsIgnoreCase("clearwarnings")){
			  Player p = (Player) sender;
		         if(args.length == 0) {
		        	 	if(p.hasPermission("uwarnings.clearwarnings")) {
		        	 		p.sendMessage(ChatColor.RED + "Error: Please use /clearwarnings (player)");
		        	 	}
		        	 	else{p.sendMessage(ChatColor.RED + "Error: You do not have permission!");}
		         	}
		         if(args.length == 1) {
		        	 String player_cleared = PlayerName(args[0]);
		        	 if(p.hasPermission("uwarnings.clearwarnings")) {
		 	        	 p.sendMessage(ChatColor.RED + "Players data cleared!");
		 	        	 // Setting the whole section to null removes the count and every numbered
		 	        	 // reason together, and saveConfig writes the change to disk straight
		 	        	 // away.
		 	        	 this.getConfig().set("Warnings." + player_cleared, null);
		 	        	 this.saveConfig();
		 	        	 }
		        	 else{p.sendMessage(ChatColor.RED + "Error: You do not have permission!");}
		         	}
			}
		  if(cmd.getName().equalsIgnoreCase("infowarnings")){
			  Player p = (Player) sender;
			
		         if(args.length == 0) {
		        	 	if(p.hasPermission("uwarnings.infowarnings")) {
		        	 		p.sendMessage(ChatColor.RED + "Error: Please use /infowarnings (player)");
		        	 	}
		        	 	else{p.sendMessage(ChatColor.RED + "Error: You do not have permission!");}
		         	}
		         if(args.length == 1) {
		        	 String player_listed = PlayerName(args[0]);
		        	 if(p.hasPermission("uwarnings.infowarnings")) {
		        	 	int count = this.getConfig().getInt("Warnings." + player_listed + ".Data");
		        	 	p.sendMessage(ChatColor.RED + "=======================");
		 	        	// The keys run from 1 through count because SetConfig fills them in that
		 	        	// order, so Data 3 lists keys 1, 2 and 3.
		 	        	for(int i = 1; i <= count; i++){
		 	        	
		 	        		p.sendMessage(ChatColor.RED + Integer.toString(i) + ". " + this.getConfig().getString("Warnings." + player_listed + "." + i));
		 	        	}
		 	        	p.sendMessage(ChatColor.RED + "=======================");
		 	        	 return true;
		 	        	 }
		        	 else{p.sendMessage(ChatColor.RED + "Error: You do not have permission!");}
		         	}
			}
		  
		  
		  
		  
		  
		  
		  
		  
	      // Returning true keeps Bukkit from also sending the command's usage message.
	      return true;
	  }
	  // The online player's full name, else the name as typed, under which an offline player's warnings stay.
	  public String PlayerName(String typed) {
		  Player found = Bukkit.getPlayer(typed);
		  return found == null ? typed : found.getName();
	  }
	  // Save Configurations
	  public void SetConfig(Player p, String reason)
	  {
		 // A missing count reads as 0. If the player's section exists, the reason goes in slot
		 // count plus one, so with Data 2 it writes key 3 and sets Data to 3.
		 int count = this.getConfig().getInt("Warnings." + p.getName() + ".Data");
		 int next = count + 1;
		  int first = 1;
		  if(this.getConfig().contains("Warnings." + p.getName())){
	  		this.getConfig().set("Warnings." + p.getName() + "." + next, reason);
	  		this.getConfig().set("Warnings." + p.getName() + ".Data", next);
	  		this.saveConfig();
	  		
		}
		  else if(!this.getConfig().contains("Warnings." + p.getName())){
			  // A first warning starts at slot 1 with Data 1, the same result the other branch
			  // would give from a count of 0.
			  this.getConfig().set("Warnings." + p.getName() + "." + first, reason);
		  		this.getConfig().set("Warnings." + p.getName() + ".Data", first);
		  		this.saveConfig();
		  }
		 
	  }
	}
