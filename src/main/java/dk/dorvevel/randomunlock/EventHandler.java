package dk.dorvevel.randomunlock;

import dk.dorvevel.randomunlock.data.PlayerAttachment;
import dk.dorvevel.randomunlock.platform.Services;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class EventHandler {
	
	/**
	 * This will call with both server-side and client-side context
	 *
	 * Canceling this event will prevent the item from being picked up, so the return, should be whether the item
	 * in reality, is unlocked
	 *
	 * @param player     the player trying to pick up the item
	 * @param itemEntity the item entity being picked up
	 * @return true if the item can be picked up, false otherwise
	 */
	public static boolean onPlayerPickupItem(Player player, ItemEntity itemEntity) {
		// Only the server side reads and records rolls; client-side calls fall through and allow
		// pickup.
		if (player instanceof ServerPlayer sp) {
			PlayerAttachment data = Services.ATTACHMENT.getPlayerAttachment(player, PlayerAttachment.ID);
			
			ResourceLocation resLoc = BuiltInRegistries.ITEM.getKey(itemEntity.getItem().getItem());
			
			// The item is recorded as rolled and saved before the roll task is queued on the
			// server thread.
			if (data.canRoll(resLoc)) {
				data.addRolledItem(resLoc);
				Services.ATTACHMENT.setPlayerAttachment(sp, data, PlayerAttachment.ID);
				player.level().getServer().execute(new ItemRollerTask(sp, resLoc));
			}
			
			// The result depends on the unlock state, not on whether a roll just started.
			return data.isUnlocked(resLoc);
		}
		return true; // Default to allowing pickup if not a ServerPlayer
	}
	
}
