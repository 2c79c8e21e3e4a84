/*
 * Stand-in for the Bukkit API's Player: an online player of the stand-in server, with a set of
 * permissions and a main hand. Each message it receives is printed as "[NAME] message".
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	/** Every message this player received, oldest first. */
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final Collection<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Only listed permissions count; Bukkit also applies defaults and op status.
		return permissions.contains(permission);
	}

	public String getDisplayName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

}
