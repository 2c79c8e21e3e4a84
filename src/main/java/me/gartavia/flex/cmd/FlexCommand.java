/*
 * Handles the flex command by sending one lang.yml message to each online player and logging it
 * for every recipient. Console senders use the console-flex text, while a player holding the
 * permission named in lang.yml announces their main-hand item.
 */
package me.gartavia.flex.cmd;

import java.util.logging.Level;

import me.gartavia.flex.Flex;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlexCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			for (Player p : Flex.getInstance().getServer().getOnlinePlayers()) {
				String message = 
						Flex.getInstance().convert(
								Flex.getInstance().getLang().getString("message.console-flex"));
				p.sendMessage(message);
				Flex.getInstance().getLogger().log(Level.INFO, message);
			}
			return true;
		}
		Player player = (Player)sender;
		// The permission node is read from lang.yml, under the same key Flex sets on the command
		// at enable.
		if (player.hasPermission(Flex.getInstance().getLang().getString("permission.flex"))) {
			if (player.getInventory().getItemInMainHand() == null ||
					player.getInventory().getItemInMainHand().getType()
					== Material.AIR) {
				player.sendMessage(Flex.getInstance().convert(Flex.getInstance().getLang().getString("invalid.item")));
				return true;
			}
			for (Player p : Flex.getInstance().getServer().getOnlinePlayers()) {
				String itemname = "";
				if (player.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()) {
					itemname = player.getInventory().getItemInMainHand().getItemMeta().getDisplayName();
				} else {
					for (String x : player.getInventory().getItemInMainHand().getType().toString().split("_")) {
						itemname = itemname + StringUtils.capitalize(x.toLowerCase()) + " ";
					}
					// Drops the last space left by the loop, so STONE turns "Stone " into "Stone".
					itemname = itemname.substring(0, itemname.length() - 1);
				}
				// (0) takes the sender's display name and (1) the item name, and then convert
				// swaps the prefix token and translates & color codes.
				String message = 
						Flex.getInstance().convert(
								Flex.getInstance().getLang().getString("message.flex")
								.replace("(0)", player.getDisplayName()).replace("(1)", itemname));
				p.sendMessage(message);
				Flex.getInstance().getLogger().log(Level.INFO, message);
			}
		} else {
			player.sendMessage(Flex.getInstance().convert(Flex.getInstance().getLang().getString("invalid.permission")));
		}
		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}

}
