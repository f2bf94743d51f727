// Stand-in for NeoForge 21.1's ItemEntityPickupEvent: a player touches an item on the ground.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.util.TriState;

public abstract class ItemEntityPickupEvent extends Event {

	/** Fired before the pickup; FALSE refuses it, DEFAULT leaves it to the game. */
	public static class Pre extends ItemEntityPickupEvent {
		private final Player player;
		private final ItemEntity itemEntity;
		private TriState canPickup = TriState.DEFAULT;

		public Pre(Player player, ItemEntity itemEntity) {
			this.player = player;
			this.itemEntity = itemEntity;
		}

		public Player getPlayer() {
			return player;
		}

		public ItemEntity getItemEntity() {
			return itemEntity;
		}

		public TriState getCanPickup() {
			return canPickup;
		}

		public void setCanPickup(TriState canPickup) {
			this.canPickup = canPickup;
		}
	}
}
