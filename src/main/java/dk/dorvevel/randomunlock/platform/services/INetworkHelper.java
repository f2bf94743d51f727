/*
 * Platform service for sending one custom packet payload from the server to a single player.
 */
package dk.dorvevel.randomunlock.platform.services;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface INetworkHelper {
        void sendToPlayer(ServerPlayer player, CustomPacketPayload payload);
}
