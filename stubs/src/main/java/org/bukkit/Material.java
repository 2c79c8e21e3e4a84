/*
 * Stand-in for the Bukkit API's Material: AIR, the empty hand, and a few items to hold.
 */
package org.bukkit;

public enum Material {
	AIR, STONE, IRON_INGOT, GOLD_INGOT, DIAMOND, DIAMOND_SWORD
}
