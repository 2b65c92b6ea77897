// Stands in for a Minecraft server: loads a plug-in, given its jar and the online players as
// name=permission,..., and hands it the commands typed as "<player> /<command> [args...]".
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class PluginHost {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, PluginHost.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		// A Bukkit server calls onLoad and onEnable on a loaded plug-in, and onDisable at
		// shutdown. This stub only constructs the main class and sets its config file.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.configFile = new File("plugins/" + description.get("name") + "/config.yml");
		Bukkit.online.clear();
		for (int i = 1; i < args.length; i++) {
			String[] player = args[i].split("=", 2);
			Bukkit.online.add(new Player(player[0], player.length > 1 ? List.of(player[1].split(",")) : List.of()));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			Player sender = Bukkit.getPlayer(words[0]);
			if (words.length < 2 || !words[1].startsWith("/") || sender == null) {
				System.out.println("Type: <online player> /<command> [args...]");
				continue;
			}
			String label = words[1].substring(1), name = label.toLowerCase();
			Map<String, String> command = commands.get(name);
			try {
				if (command == null) sender.sendMessage("Unknown command.");
				else if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 2, words.length)))
					sender.sendMessage(command.get("usage").replace("<command>", label));
			} catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				System.err.println(e);
			}
		}
	}
}
