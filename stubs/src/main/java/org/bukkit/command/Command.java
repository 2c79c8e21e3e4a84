/*
 * Stand-in for the Bukkit API's Command: handed to each executor; the plug-in reads nothing of it.
 */
package org.bukkit.command;

public abstract class Command {
}
