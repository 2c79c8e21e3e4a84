/*
 * Stand-in for the Bukkit API's ItemStack: a material and its meta.
 */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final ItemMeta meta;

	/** A null display name leaves the item unnamed. */
	public ItemStack(Material type, String displayName) {
		this.type = type;
		this.meta = new ItemMeta(displayName);
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		// Bukkit gives a copy, and null for AIR.
		return meta;
	}

}
