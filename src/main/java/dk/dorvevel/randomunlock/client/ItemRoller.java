package dk.dorvevel.randomunlock.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

@SuppressWarnings({"RedundantCast", "IntegerDivisionInFloatingPointContext"})
public class ItemRoller {
	
	private static final int ITEM_SIZE = 36;
	// The box is four 36-pixel slots wide: 144.
	private static final int BOX_WIDTH = ITEM_SIZE * 4;
	private static final int ROLL_LENGTH = 60; // number of items in the roll
	// Set by the packet handler and cleared by the renderer when the animation ends; null means
	// nothing is drawn.
	public static Data currentRollData = null;
	
	public record Data(List<ResourceLocation> items, ResourceLocation endItem, int durationInSeconds,
					   long startTime) {
		
		/**
		 * Strip layout: 59 fillers cycled from the pool, the end item at index 59, then 6 trailing
		 * fillers, so slots to the right of the end item are never blank. Rebuilt on every call.
		 */
		public List<ResourceLocation> getItemsToRender() {
			List<ResourceLocation> pool = new ArrayList<>(items);
			pool.remove(endItem);
			// If the end item was the only unlockable item, the fillers repeat it so the modulo
			// below never divides by zero.
			if (pool.isEmpty()) pool.add(endItem);
			List<ResourceLocation> strip = new ArrayList<>(ROLL_LENGTH);
			for (int i = 0; i < ROLL_LENGTH - 1; i++) {
				strip.add(pool.get(i % pool.size()));
			}
			strip.add(endItem); // The item we land on should be this
			// Add a few more after to avoid edge clipping
			int trailing = 6;
			for (int i = 0; i < trailing; i++) {
				strip.add(pool.get(i % pool.size()));
			}
			return strip;
		}
	}
	
	public static void renderItemRoller(GuiGraphics guiGraphics) {
		if (currentRollData == null) return;
		
		Minecraft mc = Minecraft.getInstance();
		int screenWidth = mc.getWindow().getGuiScaledWidth();
		
		// Calculate animation progress
		long currentTime = System.currentTimeMillis();
		long elapsed = currentTime - currentRollData.startTime();
		long totalDuration = currentRollData.durationInSeconds() * 1000L;
		// t is clamped at 1.0, so the strip stays on the end item once the duration has passed.
		double t = Math.min((double) elapsed / totalDuration, 1.0);
		
		// Easing function (easeOutCubic for a smooth stop)
		double eased = easeOutCubic(t);
		
		List<ResourceLocation> itemsToRender = currentRollData.getItemsToRender();
		
		// Scroll so that the end item (the last of the roll) ends up in the center of the box
		int maxScroll = ITEM_SIZE * (ROLL_LENGTH - 1) - (BOX_WIDTH - ITEM_SIZE) / 2;
		int scrollOffset = (int) (eased * maxScroll);
		
		// Center the roller horizontally near the top of the screen
		int boxX = (screenWidth - BOX_WIDTH) / 2;
		int boxY = 10;
		int boxHeight = ITEM_SIZE;
		
		// Draw semi-transparent dark background
		guiGraphics.fill(boxX, boxY, boxX + BOX_WIDTH, boxY + boxHeight, 0xCC111111);
		
		// Draw border around the roller box
		guiGraphics.fill(boxX - 1, boxY - 1, boxX + BOX_WIDTH + 1, boxY, 0xFF444444); // top
		guiGraphics.fill(boxX - 1, boxY + boxHeight, boxX + BOX_WIDTH + 1, boxY + boxHeight + 1, 0xFF444444); // bottom
		guiGraphics.fill(boxX - 1, boxY, boxX, boxY + boxHeight, 0xFF444444); // left
		guiGraphics.fill(boxX + BOX_WIDTH, boxY, boxX + BOX_WIDTH + 1, boxY + boxHeight, 0xFF444444); // right
		
		// Enable scissor for the roller area
		guiGraphics.enableScissor(boxX, boxY, boxX + BOX_WIDTH, boxY + boxHeight);
		
		// Render the items in the roll
		int firstVisible = Math.max(0, scrollOffset / ITEM_SIZE - 1);
		int lastVisible = Math.min(itemsToRender.size() - 1, (scrollOffset + BOX_WIDTH) / ITEM_SIZE + 1);
		for (int i = firstVisible; i <= lastVisible; i++) {
			ResourceLocation itemLoc = itemsToRender.get(i);
			Item item = BuiltInRegistries.ITEM.get(itemLoc);
			ItemStack stack = item.getDefaultInstance();
			int x = boxX + i * ITEM_SIZE - scrollOffset;
			int y = boxY + 10;
			// Draw subtle translucent tile behind each item
			guiGraphics.fill(x + 1, boxY + 1, x + ITEM_SIZE - 1, boxY + ITEM_SIZE - 1, 0x33FFFFFF);
			// An offset of 10 px into the 36 px tile centers the 16 px item icon.
			guiGraphics.renderItem(stack, x + 10, y);
		}
		
		guiGraphics.disableScissor();
		
		int centerX = boxX + BOX_WIDTH / 2;
		// Draw translucent black shading at the left and right edges of the box
		guiGraphics.fill(boxX, boxY, boxX + ITEM_SIZE / 2, boxY + boxHeight, 0x99000000); // left
		guiGraphics.fill(boxX + BOX_WIDTH - ITEM_SIZE / 2, boxY, boxX + BOX_WIDTH, boxY + boxHeight, 0x99000000); // right
		// Draw gold highlight border around the center slot
		int hlX = centerX - ITEM_SIZE / 2;
		guiGraphics.fill(hlX, boxY, hlX + ITEM_SIZE, boxY + 2, 0xFFFFD700); // top
		guiGraphics.fill(hlX, boxY + boxHeight - 2, hlX + ITEM_SIZE, boxY + boxHeight, 0xFFFFD700); // bottom
		guiGraphics.fill(hlX, boxY, hlX + 2, boxY + boxHeight, 0xFFFFD700); // left
		guiGraphics.fill(hlX + ITEM_SIZE - 2, boxY, hlX + ITEM_SIZE, boxY + boxHeight, 0xFFFFD700); // right
		// Draw indicator ticks above and below the center
		guiGraphics.fill(centerX - 1, boxY - 6, centerX + 1, boxY, 0xFFFF3333);
		guiGraphics.fill(centerX - 1, boxY + boxHeight, centerX + 1, boxY + boxHeight + 6, 0xFFFF3333);
		
		// Stop rendering after animation is done
		if (t >= 1.0) {
			// Cleared only after the final frame is drawn, so the stopped strip is shown once
			// before it disappears.
			currentRollData = null;
		}
	}
	
	// Fast start and slow finish: t=0.5 gives 0.875.
	private static double easeOutCubic(double t) {
		return 1 - Math.pow(1 - t, 3);
	}
	
}
