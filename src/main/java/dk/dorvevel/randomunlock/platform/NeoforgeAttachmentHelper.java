/*
 * Implements the attachment service on NeoForge: each call finds an attachment type in the
 * NeoForge attachment registry by id, then reads or writes it on the player. The sync variant
 * stores the value first. Only when that value is a PlayerAttachment does it send a
 * SyncAttachmentDataS2C packet to that player.
 */
package dk.dorvevel.randomunlock.platform;

import dk.dorvevel.randomunlock.Constants;
import dk.dorvevel.randomunlock.data.PlayerAttachment;
import dk.dorvevel.randomunlock.network.SyncAttachmentDataS2C;
import dk.dorvevel.randomunlock.platform.services.IAttachmentHelper;
import dk.dorvevel.randomunlock.registry.NeoforgeAttachmentRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.network.PacketDistributor;

public class NeoforgeAttachmentHelper implements IAttachmentHelper {
    @Override
    public <T> T getPlayerAttachment(Player player, ResourceLocation id) {
        //noinspection unchecked
        AttachmentType<T> attachmentType = NeoforgeAttachmentRegistry.findById(id);
        return player.getData(attachmentType);
    }

    @Override
    public <T> void setPlayerAttachment(ServerPlayer player, T attachment, ResourceLocation id) {
        AttachmentType<T> attachmentType = NeoforgeAttachmentRegistry.findById(id);
        // An id with no registered type leaves the player's data unchanged and only logs the
        // attachment's class.
        if (attachmentType == null) {
            Constants.LOG.error("No attachment found for {}", attachment.getClass());
            return;
        }
        player.setData(attachmentType, attachment);
    }

    @Override
    public <T> void setPlayerAttachmentSync(ServerPlayer player, T attachment, ResourceLocation id) {

        // Storing before sending means the packet carries the value the server now holds.
        setPlayerAttachment(player, attachment, id);

        // Check to send sync if the attachment is a player data attachment if so send to the player to notify the server has changed the data.
        if (attachment instanceof PlayerAttachment playerDataAttachment) {
            PacketDistributor.sendToPlayer(player, new SyncAttachmentDataS2C(playerDataAttachment));
        }
    }
}
