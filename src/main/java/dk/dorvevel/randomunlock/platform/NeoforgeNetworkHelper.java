/*
 * Hands payloads straight to NeoForge's PacketDistributor, giving shared code a platform-neutral
 * way to send a packet to one player.
 */
package dk.dorvevel.randomunlock.platform;

import dk.dorvevel.randomunlock.platform.services.INetworkHelper;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class NeoforgeNetworkHelper implements INetworkHelper {

    @Override
    public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }
}
