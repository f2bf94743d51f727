// Stand-in for Minecraft 1.21.1's ItemEntity: a stack lying on the ground.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

public class ItemEntity extends Entity {
	private ItemStack item;

	public ItemEntity(Level level, ItemStack item) {
		super(level, UUID.randomUUID(), "Item");
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	/** The player walks over the stack and takes it, unless refused. */
	public void playerTouch(Player player) {
		if (NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, this)).getCanPickup() != TriState.FALSE) item = ItemStack.EMPTY;
	}
}
