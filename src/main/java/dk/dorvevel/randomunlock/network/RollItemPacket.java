/*
 * Carries a roll result from the server to the client: the item id the roll ends on and a duration
 * in seconds.
 */
package dk.dorvevel.randomunlock.network;

import dk.dorvevel.randomunlock.Utils;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record RollItemPacket(ResourceLocation endItem, int durationInSeconds) implements CustomPacketPayload {
    public static final Type<RollItemPacket> TYPE = new Type<>(Utils.modLoc("roll_item"));

    /**
     * The id is written first and then a plain int; encoding and decoding share this order, so
     * both sides must use the same composite.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RollItemPacket> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC,
            RollItemPacket::endItem,
            ByteBufCodecs.INT,
            RollItemPacket::durationInSeconds,
            RollItemPacket::new
    );

    /**
     * The payload is matched to its registered codec and handler by this type.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
