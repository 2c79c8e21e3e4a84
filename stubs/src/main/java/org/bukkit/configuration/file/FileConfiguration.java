/*
 * Stand-in for the Bukkit API's FileConfiguration: a file's nested sections, read by dotted path.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

public abstract class FileConfiguration {

	private Map<?, ?> root = Map.of();

	public void load(File file) throws IOException {
		root = parse(Files.readString(file.toPath()));
	}

	/** The file's top section; an empty file gives an empty one. */
	protected abstract Map<?, ?> parse(String contents);

	/** Walks a dotted path such as "message.flex"; null when any part of it is missing. */
	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}

}
