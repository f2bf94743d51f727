// Stand-in for Minecraft 1.21.1's ResultSlot: the crafting grid's result slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class ResultSlot extends Slot {
	public ResultSlot(Container container, int slot) {
		super(container, slot);
	}
}
