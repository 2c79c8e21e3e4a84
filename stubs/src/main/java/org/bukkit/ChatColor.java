/*
 * Stand-in for the Bukkit API's ChatColor: only the colour code translation the plug-in calls.
 */
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	/**
	 * Turns the alternate character followed by a colour or format code into the section-sign code;
	 * any other use of that character stays as it is.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE)
				.matcher(textToTranslate).replaceAll(m -> "\u00A7" + m.group(1).toLowerCase());
	}

}
