// Stand-in for Minecraft 1.21.1's MenuType.
package net.minecraft.world.inventory;

public class MenuType<T> {
	public static final MenuType<FurnaceMenu> FURNACE = new MenuType<>();
}
