package me.gartavia.flex;

import java.io.File;

import me.gartavia.flex.cmd.FlashCommand;
import me.gartavia.flex.cmd.FlexCommand;
import me.gartavia.flex.cmd.HumbleCommand;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. Holds its own instance statically so command executors can reach the loaded
 * config and lang files.
 */
public class Flex extends JavaPlugin {
	
	private static Flex instance;
	private File configFile;
	private FileConfiguration config;
	private File langFile;
	private FileConfiguration lang;
	private File dir;
	
	public void onEnable() {
		instance = this;
		this.dir = this.getDataFolder();
		setupConfigs();
		// Each command's permission node comes from lang.yml, so setupConfigs must run first or
		// getLang() is still null here.
		this.getCommand("flex").setPermission(this.getLang().getString("permission.flex"));
		this.getCommand("flash").setPermission(this.getLang().getString("permission.flash"));
		this.getCommand("humble").setPermission(this.getLang().getString("permission.humble"));
		this.getCommand("flex").setExecutor(new FlexCommand());
		this.getCommand("flash").setExecutor(new FlashCommand());
		this.getCommand("humble").setExecutor(new HumbleCommand());
	}
	
	public static Flex getInstance() {
		return instance;
	}
	
	/**
	 * Replaces "(p)" or "(P)" with the lang prefix, then turns "&" color codes into section-sign
	 * codes. The match test is case-insensitive.
	 */
	public String convert(String x) {
		if (x.toLowerCase().contains("(p)")) {
			String prefix = this.getLang().getString("prefix");
			// "&x" in the prefix takes the color code written just before "(p)"
			if (prefix.contains("&x") && x.length() >= 5) {
				// Takes the two characters right before the first "(p)", or none when fewer stand
				// there. For example, "&cHi (p)" gives "c " rather than a color code, so the color
				// must sit directly before the token.
				int at = x.toLowerCase().indexOf("(p)");
				String color = at >= 2 ? x.substring(at - 2, at) : "";
				prefix = prefix.replace("&x", color);
			}
			x = x.replace("(p)", prefix);
			x = x.replace("(P)", prefix);
		}
		return ChatColor.translateAlternateColorCodes('&', x);
	}
	
	public void onDisable() {
		
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	public FileConfiguration getLang() {
		return lang;
	}
	
	/**
	 * Copies the bundled config.yml and lang.yml into the data folder only when absent, so edits
	 * made by server owners are never overwritten.
	 */
	private void setupConfigs() {
		this.configFile = new File(dir, "config.yml");
        this.langFile = new File(dir, "lang.yml");
        if (!this.configFile.exists()) {
            this.configFile.getParentFile().mkdirs();
            this.saveResource("config.yml", false);
        }
        if (!this.langFile.exists()) {
            this.langFile.getParentFile().mkdirs();
            this.saveResource("lang.yml", false);
        }
        this.config = new YamlConfiguration();
        this.lang = new YamlConfiguration();
        // A load failure stops the enable, so no command runs on empty configurations.
        try	{
            this.config.load(this.configFile);
            this.lang.load(this.langFile);
        }
        catch (
                Exception e) {
            throw new IllegalStateException("Could not load config.yml or lang.yml", e);
        }
	}

}
