// Stand-in for Minecraft 1.21.1's RecipeManager, with a few of the game's smelting recipes.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
	private final List<RecipeHolder<AbstractCookingRecipe>> recipes = List.of(
			smelting("iron_ingot", Items.RAW_IRON, Items.IRON_INGOT),
			smelting("stone", Items.COBBLESTONE, Items.STONE),
			smelting("glass", Items.SAND, Items.GLASS));

	private static RecipeHolder<AbstractCookingRecipe> smelting(String id, Item ingredient, Item result) {
		return new RecipeHolder<>(ResourceLocation.parse(id), new AbstractCookingRecipe(RecipeType.SMELTING, ingredient, new ItemStack(result)));
	}

	@SuppressWarnings("unchecked")
	public <T extends AbstractCookingRecipe> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, SingleRecipeInput input, Level level) {
		// Only three fixed smelting recipes are searched, by item identity, where Minecraft loads
		// recipes from data and asks each recipe whether it matches.
		return recipes.stream()
				.filter(recipe -> recipe.value().type() == type && recipe.value().ingredient() == input.item().getItem())
				.map(recipe -> (RecipeHolder<T>) recipe).findFirst();
	}
}
