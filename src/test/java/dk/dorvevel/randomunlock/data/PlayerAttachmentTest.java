package dk.dorvevel.randomunlock.data;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class PlayerAttachmentTest {
	
	@Test
	void itemsRollOnceUnlockAndStayOwnedByTheAttachment() {
		ResourceLocation dirt = ResourceLocation.parse("dirt");
		ResourceLocation stone = ResourceLocation.parse("stone");
		Map<ResourceLocation, ResourceLocation> unlocked = new HashMap<>(Map.of(stone, dirt));
		List<ResourceLocation> rolled = new ArrayList<>(List.of(dirt));
		PlayerAttachment data = new PlayerAttachment(unlocked, rolled);
		unlocked.clear();
		rolled.clear();
		assertTrue(data.isUnlocked(stone));
		assertFalse(data.canRoll(dirt));
		
		assertTrue(data.canRoll(stone));
		data.addRolledItem(stone);
		assertFalse(data.canRoll(stone));
		
		assertFalse(data.isUnlocked(dirt));
		data.unlockItem(dirt, stone);
		assertTrue(data.isUnlocked(dirt));
		data.getUnlockedItems().clear();
		assertTrue(data.isUnlocked(dirt));
	}
	
}
