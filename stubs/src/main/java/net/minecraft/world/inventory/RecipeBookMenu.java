// Stand-in for Minecraft 1.21.1's RecipeBookMenu, holding the slots of its AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class RecipeBookMenu<I, R> {
	public final List<Slot> slots = new ArrayList<>();

	public RecipeBookMenu(MenuType<?> menuType, int containerId) {
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public abstract int getResultSlotIndex();
}
