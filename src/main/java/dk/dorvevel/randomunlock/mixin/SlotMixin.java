/*
 * Keeps players from taking an item out of a ResultSlot when that item is not unlocked in their
 * PlayerAttachment. The injection runs at the head of mayPickup for every slot, so all other slot
 * kinds return at once and keep vanilla behaviour. A blocked pickup logs at debug level, shows an
 * action-bar message and forces false.
 */
package dk.dorvevel.randomunlock.mixin;

import dk.dorvevel.randomunlock.Constants;
import dk.dorvevel.randomunlock.data.PlayerAttachment;
import dk.dorvevel.randomunlock.platform.Services;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
public abstract class SlotMixin {
    @Shadow @Final public Container container;

    @Shadow public abstract ItemStack getItem();

    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void mayPickup(Player player, CallbackInfoReturnable<Boolean> cir) {
        // The cast to Object lets instanceof test against ResultSlot, which the mixin class is
        // unrelated to at compile time; empty result slots are skipped because there is nothing to
        // guard.
        if(!((Object)this instanceof ResultSlot) || getItem().isEmpty()) return;

        final PlayerAttachment data = Services.ATTACHMENT.getPlayerAttachment(player, PlayerAttachment.ID);
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(getItem().getItem());
        if(!data.isUnlocked(itemId)) {
            Constants.LOG.debug("Blocking player {} from picking up item {}, because it is not unlocked.", player.getName().getString(), itemId);
            player.displayClientMessage(Component.translatable(getItem().getDescriptionId()).append(Component.literal(" has not been unlocked yet.")), true);
            cir.setReturnValue(false);
        }

    }
}
