/*
 * Stand-in for the Bukkit API's PluginCommand: a command that plugin.yml declares. The stand-in
 * server hands each call straight to its executor.
 */
package org.bukkit.command;

public class PluginCommand extends Command {

	private String permission;
	private CommandExecutor executor;

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, the set permission is not checked here.
		return executor.onCommand(sender, this, label, args);
	}

}
