/*
 * Stand-in for a Minecraft server running the Bukkit API. It loads the plug-in that plugin.yml on
 * the classpath names, enables it, then takes one line of input at a time:
 *   join NAME [PERMISSION...]               a player comes online with those permissions
 *   hold NAME MATERIAL [DISPLAY NAME...]    an item goes into the player's main hand (AIR empties it)
 *   as NAME COMMAND [ARGS...]               the player runs /COMMAND
 *   COMMAND [ARGS...]                       the console runs it
 * At the end of input the plug-in is disabled.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = new CommandSender() {
	};

	/** Creates the main class that plugin.yml names, with its data folder in pluginsFolder, and enables it. */
	public JavaPlugin enable(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>)description.get("commands")).keySet()) {
			commands.put((String)name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String)description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/** Runs one line of input. */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
		} else if (words[0].equals("hold")) {
			String displayName = words.length > 3 ? String.join(" ", Arrays.copyOfRange(words, 3, words.length)) : null;
			getPlayer(words[1]).getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2]), displayName));
		} else if (words[0].equals("as")) {
			dispatch(getPlayer(words[1]), Arrays.copyOfRange(words, 2, words.length));
		} else if (!words[0].isEmpty()) {
			dispatch(console, words);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			// An unknown command only prints to standard error; Bukkit tells the sender instead.
			System.err.println("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.enable(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
		plugin.onDisable();
	}

}
