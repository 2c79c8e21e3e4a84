/*
 * Handles the flash command by broadcasting a lang.yml message to every online player and the
 * server log. Console senders send a fixed text, while a player holding the permission named in
 * lang.yml shows off the item in their main hand.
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

public class FlashCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders, such as the console, skip the permission check. The message is
		// logged once per online player, so with nobody online nothing is logged.
		if (!(sender instanceof Player)) {
			for (Player p : Flex.getInstance().getServer().getOnlinePlayers()) {
				String message = 
						Flex.getInstance().convert(
								Flex.getInstance().getLang().getString("message.console-flash"));
				p.sendMessage(message);
				Flex.getInstance().getLogger().log(Level.INFO, message);
			}
			return true;
		}
		Player player = (Player)sender;
		if (player.hasPermission(Flex.getInstance().getLang().getString("permission.flash"))) {
			// An empty hand is rejected before getItemMeta is touched.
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
					// Without a custom name, the material name is title-cased word by word:
					// DIAMOND_SWORD gives "Diamond Sword " and the next line cuts the trailing
					// space.
					for (String x : player.getInventory().getItemInMainHand().getType().toString().split("_")) {
						itemname = itemname + StringUtils.capitalize(x.toLowerCase()) + " ";
					}
					itemname = itemname.substring(0, itemname.length() - 1);
				}
				String message = 
						Flex.getInstance().convert(
								Flex.getInstance().getLang().getString("message.flash")
								.replace("(0)", player.getDisplayName()).replace("(1)", itemname));
				p.sendMessage(message);
				Flex.getInstance().getLogger().log(Level.INFO, message);
			}
		} else {
			player.sendMessage(Flex.getInstance().convert(Flex.getInstance().getLang().getString("invalid.permission")));
		}
		return true;
	}

}
