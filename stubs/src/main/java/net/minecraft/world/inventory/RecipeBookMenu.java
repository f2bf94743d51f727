// Stand-in for Minecraft 1.21.1's RecipeBookMenu, holding the slots of its AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class RecipeBookMenu<I, R> {
	public final List<Slot> slots = new ArrayList<>();
	private ItemStack carried = ItemStack.EMPTY;

	public RecipeBookMenu(MenuType<?> menuType, int containerId) {
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		carried = stack;
	}

	/** A left click: the stack on the cursor and the slot's stack change places. */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		ItemStack stack = getSlot(slotId).getItem();
		getSlot(slotId).set(carried);
		carried = stack;
	}

	public abstract int getResultSlotIndex();
}
