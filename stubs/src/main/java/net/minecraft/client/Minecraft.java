// Stand-in for Minecraft 1.21.1's client: each tick runs its queued work and draws a frame.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.awt.image.BufferedImage;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.thread.BlockableEventLoop;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft extends BlockableEventLoop {
	private static Minecraft instance;
	private final Window window = new Window(427, 240);
	public ClientLevel level;
	public LocalPlayer player;
	/** The last frame drawn. */
	public BufferedImage frame;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Window getWindow() {
		return window;
	}

	/**
	 * Draws a frame on every tick here, while the game renders apart from its twenty-per-second
	 * ticks.
	 */
	public void tick() {
		runAllTasks();
		GuiGraphics graphics = new GuiGraphics(window);
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		frame = graphics.image;
	}
}
