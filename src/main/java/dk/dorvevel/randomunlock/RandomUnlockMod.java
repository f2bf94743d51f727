/*
 * Entry point that registers the attachment types on the mod event bus and forwards each item
 * pickup attempt to the shared handler. It vetoes the pickup when the handler reports the item as
 * locked.
 */
package dk.dorvevel.randomunlock;

import dk.dorvevel.randomunlock.registry.NeoforgeAttachmentRegistry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

@EventBusSubscriber(modid = Constants.MOD_ID)
@Mod(Constants.MOD_ID)
public class RandomUnlockMod {
	
	public RandomUnlockMod(IEventBus eventBus) {
		CommonClass.init();
		NeoforgeAttachmentRegistry.ATTACHMENT_TYPES.register(eventBus);
	}
	
	@SubscribeEvent
	public static void onPlayerPickupItem(ItemEntityPickupEvent.Pre event) {
		boolean canPickup = EventHandler.onPlayerPickupItem(event.getPlayer(), event.getItemEntity());
		// Only a locked item sets FALSE; otherwise the event's default decision is left unchanged.
		if (!canPickup) {
			event.setCanPickup(TriState.FALSE);
		}
	}
	
}
