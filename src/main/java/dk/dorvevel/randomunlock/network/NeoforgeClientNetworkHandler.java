/*
 * Receives RollItemPacket on the client, as registered in NeoforgeNetwork, and hands it to
 * ClientPacketHandler.
 */
package dk.dorvevel.randomunlock.network;

import dk.dorvevel.randomunlock.client.ClientPacketHandler;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class NeoforgeClientNetworkHandler{

    public static void handleRollItemPacket(final RollItemPacket data, final IPayloadContext context) {
        // Handle the packet on the main thread
        context.enqueueWork(() -> {
            ClientPacketHandler.handleRollItemPacket(data);
        });
    }
}
