/*
 * Holds each player's unlock state: a map from every unlocked item id to the item id it was
 * resolved to, plus the set of item ids already rolled. MAP_CODEC and CODEC save these as two
 * fields, "unlocked_items" and "rolled_items", and SYNC_CODEC sends the same two collections over
 * the network. Both codecs decode through the two-argument constructor, which copies the
 * collections into mutable ones so that unlockItem and addRolledItem also work on decoded
 * instances.
 */
package dk.dorvevel.randomunlock.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dk.dorvevel.randomunlock.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public class PlayerAttachment {
    public static final ResourceLocation ID = Utils.modLoc("player_data");

    /**
     * The rolled set is written as a list, so its order in saved data follows HashSet iteration
     * and is not fixed.
     */
    public static final MapCodec<PlayerAttachment> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.unboundedMap(ResourceLocation.CODEC, ResourceLocation.CODEC).fieldOf("unlocked_items").forGetter(attachment -> attachment.unlockedItems),
                    Codec.list(ResourceLocation.CODEC).fieldOf("rolled_items").forGetter(playerAttachment -> new ArrayList<>(playerAttachment.rolledItems))
            ).apply(instance, PlayerAttachment::new));
    public static final Codec<PlayerAttachment> CODEC = MAP_CODEC.codec();

    public static final StreamCodec<RegistryFriendlyByteBuf, PlayerAttachment> SYNC_CODEC = StreamCodec.composite(
            ByteBufCodecs.map(value -> new HashMap<>(), ResourceLocation.STREAM_CODEC, ResourceLocation.STREAM_CODEC),
            playerAttachment -> playerAttachment.unlockedItems,
            ResourceLocation.STREAM_CODEC.apply(ByteBufCodecs.list()),
            playerAttachment -> new ArrayList<>(playerAttachment.rolledItems),
            PlayerAttachment::new
    );


    private final Map<ResourceLocation,ResourceLocation> unlockedItems; //Map from ItemId to the resolvedItem
    private final Set<ResourceLocation> rolledItems;

    public PlayerAttachment() {
        unlockedItems = new HashMap<>();
        rolledItems = new HashSet<>();
        
    }

    /**
     * Duplicate ids in the list collapse into one set entry.
     */
    public PlayerAttachment(Map<ResourceLocation,ResourceLocation> unlockedItems, List<ResourceLocation> rolledItems) {
        this.unlockedItems = new HashMap<>(unlockedItems);
        this.rolledItems = new HashSet<>(rolledItems);
    }

    /**
     * Stays true until addRolledItem is called with this id; rolling an item does not unlock it.
     */
    public boolean canRoll(ResourceLocation itemId) {
        return !rolledItems.contains(itemId);
    }
    
    /**
     * Only the keys are checked, so an item counts as unlocked whatever id it was mapped to.
     */
    public boolean isUnlocked(ResourceLocation itemId) {
        return unlockedItems.containsKey(itemId);
    }
    
    /**
     * Unlocking the same id again replaces its earlier mapping.
     */
    public void unlockItem(ResourceLocation unlockedItemId, ResourceLocation rolledItemId) {
        unlockedItems.put(unlockedItemId, rolledItemId);
    }

    public void addRolledItem(ResourceLocation itemId) {
        rolledItems.add(itemId);
    }

    /**
     * Returns a new list, so callers can change it without touching this attachment; its order
     * follows the HashMap and is not fixed.
     */
    public List<ResourceLocation> getUnlockedItems() {
        return new ArrayList<>(unlockedItems.keySet());
    }
}
