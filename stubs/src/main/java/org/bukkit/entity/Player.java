// Stands in for the Bukkit API: an online player; what it is sent is printed with its name.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {return name;}

	public boolean hasPermission(String permission) {return permissions.contains(permission);}

	public void sendMessage(String message) {System.out.println(name + ": " + message);}

	public void sendTitle(String title, String subtitle) {System.out.println(name + " (title): " + title + " / " + subtitle);}
}
