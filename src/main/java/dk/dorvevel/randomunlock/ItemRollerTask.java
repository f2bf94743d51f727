/*
 * Picks a random item the player has not unlocked yet, after a pickup that triggered a roll, and
 * sends the client a packet that starts a five-second roll animation. Five seconds later, on the
 * server thread, it records the unlock against the picked-up item, syncs the player's attachment
 * and sends a chat message. The attachment is read once in run(), and that same object is changed
 * and stored in the delayed step.
 */
package dk.dorvevel.randomunlock;

import dk.dorvevel.randomunlock.data.PlayerAttachment;
import dk.dorvevel.randomunlock.network.RollItemPacket;
import dk.dorvevel.randomunlock.platform.Services;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;

public class ItemRollerTask implements Runnable {
	
	private final ServerPlayer player;
	private final ResourceLocation itemRollingFor;
	
	public ItemRollerTask(ServerPlayer player, ResourceLocation itemRollingFor) {
		this.player = player;
		this.itemRollingFor = itemRollingFor;
	}
	
	@Override
	public void run() {
		PlayerAttachment data = Services.ATTACHMENT.getPlayerAttachment(player, PlayerAttachment.ID);
		List<ResourceLocation> unlockedItems = data.getUnlockedItems();
		
		// Check if player has unlocked all items
		var totalCount = BuiltInRegistries.ITEM.asLookup().listElementIds().count();
		// If the unlocked list already has at least as many entries as the registry has item ids,
		// nothing is left to draw, so no packet is sent and nothing is scheduled.
		if (unlockedItems.size() >= totalCount) {
			Constants.LOG.debug("Player {} has unlocked all items, skipping item roll.", player.getName().getString());
			return;
		}
		
		Holder.Reference<Item> itemToUnlock = null;
		
		// Redraws until a present, non-air, non-spawn-egg item the player has not unlocked comes up; the
		// registry draw can return empty.
		while (itemToUnlock == null || unlockedItems.contains(itemToUnlock.key().location())) {
			// Each attempt builds a fresh RandomSource, so every draw is independent of the
			// previous one.
			Optional<Holder.Reference<Item>> randomItem = BuiltInRegistries.ITEM.getRandom(RandomSource.create());
			if (randomItem.isPresent() && !(randomItem.get().value() instanceof SpawnEggItem) && randomItem.get().value() != Items.AIR) {
				itemToUnlock = randomItem.get();
			}
		}
		
		// The 5 is the animation duration in seconds. It matches the 5-second delay scheduled
		// below, so the chat message arrives as the client's roll comes to a stop.
		Services.NETWORK.sendToPlayer(player, new RollItemPacket(itemToUnlock.key().location(), 5));
		
		
		// Set the data later
		ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
		
		// These are copied into effectively final locals so the delayed lambda can capture them.
		var finalItemToUnlock = itemToUnlock;
		var finalItemRollingFor = BuiltInRegistries.ITEM.get(itemRollingFor);
		// The scheduler thread only waits. The work is handed back to the server's executor, so
		// the attachment and the player are touched on the server thread.
		scheduler.schedule(() -> player.level().getServer().execute(() -> {
			// This will run after 5 seconds
			Constants.LOG.info("Player {} unlocked item {}, with a roll for {}.", player.getName().getString(),
					finalItemToUnlock.key().location(), itemRollingFor);
			// Runs on the server thread, handed to it by the scheduler 5 seconds after run() returns.
			data.unlockItem(finalItemToUnlock.key().location(), itemRollingFor);
			
			Services.ATTACHMENT.setPlayerAttachmentSync(player, data, PlayerAttachment.ID);
			player.sendSystemMessage(Component.literal("You unlocked ")
					.append(Component.translatable(finalItemToUnlock.value().getDescriptionId()))
					.append(Component.literal(" by picking up "))
					.append(Component.translatable(finalItemRollingFor.getDescriptionId()))
					.append(Component.literal("!"))
					.withStyle(ChatFormatting.ITALIC, ChatFormatting.GRAY));
			// Stops this one-off executor's thread once its single task has run.
			scheduler.shutdown();
		}), 5, TimeUnit.SECONDS);
	}
	
}
