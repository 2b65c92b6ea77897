// Stands in for the Bukkit API: a plug-in's main class, with its config in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	File configFile; // set by PluginHost from plugin.yml's name
	private FileConfiguration config;

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {return false;}

	public FileConfiguration getConfig() {
		if (config == null) config = FileConfiguration.load(configFile);
		return config;
	}

	public void saveConfig() {getConfig().save(configFile);}
}
