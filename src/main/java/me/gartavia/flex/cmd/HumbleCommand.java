/*
 * Broadcasts a humble message from lang.yml to every online player and logs it once per recipient.
 * Console senders use the console-humble text, and a permitted player has their display name put
 * in place of (0).
 */
package me.gartavia.flex.cmd;

import java.util.logging.Level;

import me.gartavia.flex.Flex;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HumbleCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders skip the permission check.
		if (!(sender instanceof Player)) {
			for (Player p : Flex.getInstance().getServer().getOnlinePlayers()) {
				String message = 
						Flex.getInstance().convert(
								Flex.getInstance().getLang().getString("message.console-humble"));
				p.sendMessage(message);
				Flex.getInstance().getLogger().log(Level.INFO, message);
			}
			return true;
		}
		Player player = (Player)sender;
		// A player lacking the permission gets no reply, and true is still returned so no usage
		// text appears.
		if (player.hasPermission(Flex.getInstance().getLang().getString("permission.humble"))) {
			for (Player p : Flex.getInstance().getServer().getOnlinePlayers()) {
				String message = 
						Flex.getInstance().convert(
								Flex.getInstance().getLang().getString("message.humble")
								.replace("(0)", player.getDisplayName()));
				p.sendMessage(message);
				Flex.getInstance().getLogger().log(Level.INFO, message);
			}
		}
		return true;
	}

}
