/*
 * Checks the strip that ItemRoller.Data builds for drawing a roll: 66 entries, with fillers
 * cycling the pool minus the end item and the end item at index 59.
 */
package dk.dorvevel.randomunlock.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class ItemRollerTest {
	
	private static final ResourceLocation DIRT = ResourceLocation.parse("dirt");
	private static final ResourceLocation SAND = ResourceLocation.parse("sand");
	private static final ResourceLocation STONE = ResourceLocation.parse("stone");
	
	@Test
	void stripCyclesThePoolWithoutTheEndItemAndLandsOnItAt59() {
		List<ResourceLocation> strip = new ItemRoller.Data(List.of(DIRT, STONE, SAND), STONE, 5, 0).getItemsToRender();
		assertEquals(66, strip.size());
		for (int i = 0; i < 66; i++) {
			// The pool minus STONE is [DIRT, SAND], so even indexes expect DIRT and odd ones SAND.
			// Index 59 expects STONE instead, so 58 is DIRT, 59 is STONE and 60 is DIRT.
			assertEquals(i == 59 ? STONE : i % 2 == 0 ? DIRT : SAND, strip.get(i), "index " + i);
		}
		// With the end item alone in the pool, the fillers repeat it.
		assertEquals(Collections.nCopies(66, STONE), new ItemRoller.Data(List.of(STONE), STONE, 5, 0).getItemsToRender());
	}
	
}
