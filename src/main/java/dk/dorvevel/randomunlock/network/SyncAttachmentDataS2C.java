/*
 * Sends a player's whole PlayerAttachment from the server to the client and installs it there. The
 * stream codec reuses PlayerAttachment.SYNC_CODEC, wrapping and unwrapping the record.
 * handlePacket then replaces the client player's PLAYER_DATA attachment with the decoded copy on
 * the main thread.
 */
package dk.dorvevel.randomunlock.network;

import dk.dorvevel.randomunlock.Utils;
import dk.dorvevel.randomunlock.data.PlayerAttachment;
import dk.dorvevel.randomunlock.registry.NeoforgeAttachmentRegistry;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncAttachmentDataS2C(PlayerAttachment attachment) implements CustomPacketPayload{
    public static final ResourceLocation ID = Utils.modLoc("sync_attachment_data");
    public static final Type<SyncAttachmentDataS2C> TYPE = new Type<>(ID);
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncAttachmentDataS2C> STREAM_CODEC = PlayerAttachment.SYNC_CODEC.map(SyncAttachmentDataS2C::new, SyncAttachmentDataS2C::attachment);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handlePacket(SyncAttachmentDataS2C packet,  IPayloadContext context) {
        context.enqueueWork(() -> {
            // The received attachment replaces the stored one outright, so any change made on the
            // client side is overwritten.
            context.player().setData(NeoforgeAttachmentRegistry.PLAYER_DATA, packet.attachment);
        });
    }
}
