/*
 * Turns a roll packet into the client's roll animation state. It builds the list of items the
 * player has not unlocked, excluding air and spawn eggs, and stores that list with the landing
 * item and the current time in ItemRoller's static field, which the render pass reads.
 */
package dk.dorvevel.randomunlock.client;

import dk.dorvevel.randomunlock.data.PlayerAttachment;
import dk.dorvevel.randomunlock.network.RollItemPacket;
import dk.dorvevel.randomunlock.platform.Services;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;

public class ClientPacketHandler {
	
	public static void handleRollItemPacket(RollItemPacket packet) {
		Player player = Minecraft.getInstance().level.getPlayerByUUID(Minecraft.getInstance().player.getUUID());
		PlayerAttachment data = Services.ATTACHMENT.getPlayerAttachment(player, PlayerAttachment.ID);
		List<ResourceLocation> unlockedItems = data.getUnlockedItems();
		// Adding the landing item here excludes it from the candidate list built below.
		unlockedItems.add(packet.endItem());
		
		List<ResourceLocation> unlockableItems = BuiltInRegistries.ITEM.stream()
				.filter(item -> item != Items.AIR)
				.filter(item -> !(item instanceof SpawnEggItem))
				.filter(item -> !unlockedItems.contains(BuiltInRegistries.ITEM.getKey(item)))
				.map(BuiltInRegistries.ITEM::getKey)
				.toList();
		
		ItemRoller.currentRollData = new ItemRoller.Data(
				unlockableItems,
				packet.endItem(),
				packet.durationInSeconds(),
				System.currentTimeMillis()
		);
		
	}
	
}
