/*
 * Stand-in for the Bukkit API's JavaPlugin: the base of a plug-in's main class. The stand-in
 * server hands it its server and data folder before onEnable.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	private Server server;
	private File dataFolder;
	private Logger logger;

	/** Called once by the stand-in server; the logger takes the plug-in's name. */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.logger = Logger.getLogger(dataFolder.getName());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/** Copies the named resource of the plug-in's jar into its data folder, unless it is there and replace is false. */
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		// Bukkit also logs a warning when it skips a file that exists.
		if (out.exists() && !replace) {
			return;
		}
		try (InputStream in = getClass().getResourceAsStream("/" + resourcePath)) {
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
