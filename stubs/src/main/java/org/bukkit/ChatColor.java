// Stands in for the Bukkit API: chat colours, given as their colour codes in chat text.
package org.bukkit;

public enum ChatColor {
	DARK_RED, RED;

	@Override
	public String toString() {return this == RED ? "\u00a7c" : "\u00a74";}
}
