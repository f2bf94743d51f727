// Stand-in for Minecraft 1.21.1's Slot: one slot of a container, as a menu shows it.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final Container container;
	private final int slot;

	public Slot(Container container, int slot) {
		this.container = container;
		this.slot = slot;
	}

	public ItemStack getItem() {
		return container.getItem(slot);
	}

	public void set(ItemStack stack) {
		container.setItem(slot, stack);
	}

	public boolean mayPickup(Player player) {
		return true;
	}

	/** The player takes the stack, if they may; what was taken is returned. */
	public ItemStack safeTake(Player player) {
		if (!mayPickup(player)) return ItemStack.EMPTY;
		ItemStack taken = getItem();
		set(ItemStack.EMPTY);
		return taken;
	}
}
