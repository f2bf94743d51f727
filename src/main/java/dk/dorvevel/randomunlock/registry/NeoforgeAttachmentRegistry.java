/*
 * Registers the mod's attachment types in the randomunlock namespace through a DeferredRegister
 * and finds registered types by id.
 */
package dk.dorvevel.randomunlock.registry;

import dk.dorvevel.randomunlock.data.PlayerAttachment;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class NeoforgeAttachmentRegistry {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "randomunlock");

    /**
     * Registered as randomunlock:player_data; each player starts with a new PlayerAttachment, and
     * the codec saves it with the player.
     */
    public static final Supplier<AttachmentType<PlayerAttachment>> PLAYER_DATA = ATTACHMENT_TYPES.register("player_data",
            () -> AttachmentType.builder(PlayerAttachment::new)
                    .serialize(PlayerAttachment.CODEC)
                    .build()
    );
    public static <T> AttachmentType<T> findById(ResourceLocation id) {
        // The cast is unchecked, so T must match the type registered under id.
        return (AttachmentType<T>) NeoForgeRegistries.ATTACHMENT_TYPES.get(id);
    }

}
