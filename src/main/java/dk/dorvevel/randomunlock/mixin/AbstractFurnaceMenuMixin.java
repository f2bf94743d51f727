/*
 * Stops a furnace-type menu from cooking an item whose result the player has not unlocked. The
 * injection at the head of canSmelt looks up the cooking recipe for the stack and reads the player
 * from the menu's FurnaceResultSlot. If the result's id is missing from that player's
 * PlayerAttachment, it forces false and shows a message. The clicked override calls the same
 * canSmelt before a carried stack is placed into slot 0, so both paths share one check.
 */
package dk.dorvevel.randomunlock.mixin;

import dk.dorvevel.randomunlock.Constants;
import dk.dorvevel.randomunlock.data.PlayerAttachment;
import dk.dorvevel.randomunlock.platform.Services;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.FurnaceResultSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractFurnaceMenu.class)
public abstract class AbstractFurnaceMenuMixin extends RecipeBookMenu<SingleRecipeInput, AbstractCookingRecipe> {

    /**
     * Bound to the menu's own level and recipe type, so the lookup uses the same recipe type as
     * the menu itself.
     */
    @Shadow
    @Final
    protected Level level;

    @Shadow
    @Final private RecipeType<? extends AbstractCookingRecipe> recipeType;

    @Shadow public abstract int getResultSlotIndex();

    @Shadow protected abstract boolean canSmelt(ItemStack stack);

    /**
     * Needed only because the mixin extends RecipeBookMenu, whose constructor takes these
     * arguments.
     */
    public AbstractFurnaceMenuMixin(MenuType<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    @Inject(method = "canSmelt", at = @At("HEAD"), cancellable = true)
    private void canSmelt(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        Optional<? extends RecipeHolder<? extends AbstractCookingRecipe>> recipe = level.getRecipeManager().getRecipeFor(this.recipeType, new SingleRecipeInput(stack), this.level);
        // With no matching recipe nothing would be produced, so vanilla's answer is left
        // unchanged.
        if(recipe.isEmpty()) return;

        // The player comes from the result slot; if that slot is not a FurnaceResultSlot, no
        // player is known and the stack is allowed.
        Slot slot = this.getSlot(this.getResultSlotIndex());
        if(slot instanceof FurnaceResultSlot rSlot) {

            // Only the recipe's result item is checked, so the unlock needed is for the output,
            // not the input stack.
            ItemStack resultItem = recipe.get().value().getResultItem(level.registryAccess());
            ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(resultItem.getItem());

            final PlayerAttachment data = Services.ATTACHMENT.getPlayerAttachment(rSlot.player, PlayerAttachment.ID);
            if(!data.isUnlocked(itemId)) {
                Constants.LOG.debug("Blocking player {} from smelting item {}, because it is not unlocked.", rSlot.player.getName().getString(), itemId);
                // The true flag shows the text above the hotbar rather than in chat; it is sent on
                // every blocked call, including the ones made from clicked.
                rSlot.player.displayClientMessage(Component.translatable(resultItem.getDescriptionId()).append(" has not been unlocked yet."), true);
                cir.setReturnValue(false);
            }


        }
    }

    /** Clicks and drags into the input slot (0) go through canSmelt too, for stacks with a recipe. */
    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        ItemStack carried = this.getCarried();
        // Returning early drops the whole click, not only the placement; empty hands, stacks
        // without a recipe and other slots reach the vanilla handler.
        if(slotId == 0 && level.getRecipeManager().getRecipeFor(this.recipeType, new SingleRecipeInput(carried), this.level).isPresent() && !this.canSmelt(carried)) return;
        super.clicked(slotId, button, clickType, player);
    }

}
