// Stands in for the Bukkit API: marks a class that listens to events.
package org.bukkit.event;

public interface Listener {}
