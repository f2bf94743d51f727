// Stand-in for Minecraft 1.21.1's FurnaceResultSlot; player is public as the mod's access transformer makes it.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public class FurnaceResultSlot extends Slot {
	public final Player player;

	public FurnaceResultSlot(Player player, Container container, int slot) {
		super(container, slot);
		this.player = player;
	}
}
