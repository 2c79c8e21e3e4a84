/*
 * Stand-in for the Bukkit API's PlayerInventory: only the main hand.
 */
package org.bukkit.inventory;

public class PlayerInventory {

	private ItemStack itemInMainHand;

	public ItemStack getItemInMainHand() {
		// Null until set; Bukkit gives an AIR stack instead.
		return itemInMainHand;
	}

	public void setItemInMainHand(ItemStack item) {
		this.itemInMainHand = item;
	}

}
