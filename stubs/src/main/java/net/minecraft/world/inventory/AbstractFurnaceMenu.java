// Stand-in for Minecraft 1.21.1's AbstractFurnaceMenu: input 0, fuel 1, result 2, the player's stack 3.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

public abstract class AbstractFurnaceMenu extends RecipeBookMenu<SingleRecipeInput, AbstractCookingRecipe> {
	protected final Level level;
	private final RecipeType<? extends AbstractCookingRecipe> recipeType;

	protected AbstractFurnaceMenu(MenuType<?> menuType, RecipeType<? extends AbstractCookingRecipe> recipeType, int containerId, Player player) {
		super(menuType, containerId);
		this.level = player.level();
		this.recipeType = recipeType;
		Container furnace = new Container(3);
		slots.add(new Slot(furnace, 0));
		slots.add(new Slot(furnace, 1));
		slots.add(new FurnaceResultSlot(player, furnace, 2));
		slots.add(new Slot(new Container(1), 0));
	}

	/** Shift-click on the player's stack: it goes into the input slot if it can be smelted. */
	public ItemStack quickMoveStack(Player player, int index) {
		ItemStack stack = getSlot(index).getItem();
		// Only index 3 is handled and any other index gives EMPTY, while Minecraft's
		// quickMoveStack also moves result, input and fuel stacks into the inventory and sends
		// fuel to slot 1.
		if (index != 3 || !canSmelt(stack)) return ItemStack.EMPTY;
		getSlot(0).set(stack);
		getSlot(index).set(ItemStack.EMPTY);
		return stack;
	}

	@Override
	public int getResultSlotIndex() {
		return 2;
	}

	protected boolean canSmelt(ItemStack stack) {
		return level.getRecipeManager().getRecipeFor(recipeType, new SingleRecipeInput(stack), level).isPresent();
	}
}
