// Stand-in for the Bukkit API: the hand stack and the other stacks.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import org.bukkit.Material;

public class PlayerInventory {
	private ItemStack hand = new ItemStack(Material.AIR, 0);
	private List<ItemStack> items = new ArrayList<>();

	public ItemStack getItemInHand() { return hand; }
	public void setItemInHand(ItemStack stack) { hand = stack; }
	public boolean contains(Material type, int amount) { return count(stack -> stack.getType() == type) >= amount; }
	public boolean containsAtLeast(ItemStack item, int amount) { return count(item::isSimilar) >= amount; }

	private List<ItemStack> stacks() {
		List<ItemStack> stacks = new ArrayList<>(items);
		stacks.add(0, hand);
		return stacks;
	}

	private int count(Predicate<ItemStack> like) {
		return stacks().stream().filter(like).mapToInt(ItemStack::getAmount).sum();
	}

	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			Optional<ItemStack> like = stacks().stream().filter(item::isSimilar).findFirst();
			if (like.isPresent()) like.get().setAmount(like.get().getAmount() + item.getAmount());
			else items.add(item.clone());
		}
	}

	public void removeItem(ItemStack... remove) {
		for (ItemStack item : remove) {
			int left = item.getAmount();
			for (ItemStack stack : stacks()) {
				if (!stack.isSimilar(item)) continue;
				int taken = Math.min(left, stack.getAmount());
				stack.setAmount(stack.getAmount() - taken);
				left -= taken;
				if (stack.getAmount() > 0) continue;
				items.remove(stack);
				if (stack == hand) hand = new ItemStack(Material.AIR, 0);
			}
		}
	}

	public String toString() { return "hand " + hand + ", items " + items; }
}
