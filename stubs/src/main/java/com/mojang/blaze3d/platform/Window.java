// Stand-in for Minecraft 1.21.1's Window: the size of the screen, at a GUI scale of 1.
package com.mojang.blaze3d.platform;

public record Window(int width, int height) {
	public int getGuiScaledWidth() {
		return width;
	}
}
