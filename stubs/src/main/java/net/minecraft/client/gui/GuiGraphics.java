// Stand-in for Minecraft 1.21.1's GuiGraphics: paints the HUD into an image the size of the window.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.Window;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final BufferedImage image;
	private final Graphics2D graphics;

	public GuiGraphics(Window window) {
		image = new BufferedImage(window.width(), window.height(), BufferedImage.TYPE_INT_RGB);
		graphics = image.createGraphics();
		fill(0, 0, window.width(), window.height(), 0xFF6F8FAF); // the world behind the HUD
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void enableScissor(int x1, int y1, int x2, int y2) {
		graphics.setClip(x1, y1, x2 - x1, y2 - y1);
	}

	public void disableScissor() {
		graphics.setClip(null);
	}

	/** An item shows as a 16x16 square coloured from its id. */
	public void renderItem(ItemStack stack, int x, int y) {
		fill(x, y, x + 16, y + 16, 0xFF000000 | BuiltInRegistries.ITEM.getKey(stack.getItem()).hashCode());
	}
}
