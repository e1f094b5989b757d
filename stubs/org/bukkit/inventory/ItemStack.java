// Stand-in for the Bukkit API: a stack of items; an AIR stack holds nothing.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) { this.type = type; this.amount = type == Material.AIR ? 0 : amount; }
	public ItemStack(int type, int amount) { this(Material.getMaterial(type), amount); }
	public Material getType() { return type; }
	public int getTypeId() { return type.getId(); }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public Map<Enchantment, Integer> getEnchantments() { return enchantments; }
	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	/**
	 * Hands out the stack's own meta, so edits show without setItemMeta, whereas Bukkit's
	 * getItemMeta returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	// Like stacks have the same type, enchantments and name.
	public boolean isSimilar(ItemStack stack) {
		return type == stack.type && enchantments.equals(stack.enchantments) && Objects.equals(meta.getDisplayName(), stack.meta.getDisplayName());
	}

	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.enchantments.putAll(enchantments);
		copy.meta.setDisplayName(meta.getDisplayName());
		return copy;
	}

	public String toString() {
		return amount + " " + type + (enchantments.isEmpty() ? "" : " " + enchantments) + (meta.getDisplayName() == null ? "" : " named " + meta.getDisplayName());
	}
}
