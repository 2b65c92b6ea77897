// Stands in for the Bukkit API: the server's online players.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;

public final class Bukkit {
	public static final List<Player> online = new ArrayList<>();

	// The player of that name, ignoring case; else the first whose name starts with it.
	public static Player getPlayer(String name) {
		for (Player p : online) if (p.getName().equalsIgnoreCase(name)) return p;
		for (Player p : online) if (p.getName().toLowerCase().startsWith(name.toLowerCase())) return p;
		return null;
	}
}
