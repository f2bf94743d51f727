// Stand-in for Minecraft 1.21.1's FurnaceMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeType;

public class FurnaceMenu extends AbstractFurnaceMenu {
	public FurnaceMenu(int containerId, Player player) {
		// Minecraft's FurnaceMenu takes the player's Inventory here, not the Player.
		super(MenuType.FURNACE, RecipeType.SMELTING, containerId, player);
	}
}
