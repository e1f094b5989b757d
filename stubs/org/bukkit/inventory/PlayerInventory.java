// Stand-in for the Bukkit API: the hand stack first, then the other stacks.
package org.bukkit.inventory;

import java.util.*;
import java.util.function.Predicate;

import org.bukkit.Material;

public class PlayerInventory {
	private List<ItemStack> stacks = new ArrayList<>(Collections.singletonList(new ItemStack(Material.AIR, 0)));

	public ItemStack getItemInHand() { return stacks.get(0); }
	public void setItemInHand(ItemStack stack) { stacks.set(0, stack); }
	public boolean contains(Material type, int amount) { return count(stack -> stack.getType() == type) >= amount; }
	public boolean containsAtLeast(ItemStack item, int amount) { return count(item::isSimilar) >= amount; }
	private int count(Predicate<ItemStack> like) { return stacks.stream().filter(like).mapToInt(ItemStack::getAmount).sum(); }

	/**
	 * Merges into the first similar stack even past 64 and returns nothing, whereas Bukkit splits
	 * at the stack size and returns what did not fit.
	 */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			Optional<ItemStack> like = stacks.stream().filter(item::isSimilar).findFirst();
			if (like.isPresent()) like.get().setAmount(like.get().getAmount() + item.getAmount());
			else stacks.add(item.clone());
		}
	}

	public void removeItem(ItemStack... remove) {
		for (ItemStack item : remove) {
			int left = item.getAmount();
			for (ItemStack stack : new ArrayList<>(stacks)) {
				if (!stack.isSimilar(item)) continue;
				int taken = Math.min(left, stack.getAmount());
				stack.setAmount(stack.getAmount() - taken);
				left -= taken;
				if (stack.getAmount() > 0) continue;
				if (stack == getItemInHand()) setItemInHand(new ItemStack(Material.AIR, 0));
				else stacks.remove(stack);
			}
		}
	}

	public String toString() { return "hand " + getItemInHand() + ", items " + stacks.subList(1, stacks.size()); }
}
