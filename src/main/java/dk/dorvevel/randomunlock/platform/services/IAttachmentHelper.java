/*
 * Platform service for per-player data attachments looked up by ResourceLocation; reads accept any
 * Player, while writes need a ServerPlayer.
 */
package dk.dorvevel.randomunlock.platform.services;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public interface IAttachmentHelper {

    <T> T getPlayerAttachment(Player player, ResourceLocation id);
    <T> void setPlayerAttachment(ServerPlayer player, T attachment, ResourceLocation id);
    <T> void setPlayerAttachmentSync(ServerPlayer player, T attachment, ResourceLocation id);


}
