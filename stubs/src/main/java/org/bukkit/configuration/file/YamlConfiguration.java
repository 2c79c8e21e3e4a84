/*
 * Stand-in for the Bukkit API's YamlConfiguration: parsed by SnakeYAML.
 */
package org.bukkit.configuration.file;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	protected Map<?, ?> parse(String contents) {
		Object loaded = new Yaml().load(contents);
		// A non-map top level gives an empty map here; Bukkit throws.
		return loaded instanceof Map ? (Map<?, ?>)loaded : Map.of();
	}

}
