/*
 * Registers the mod's two server-to-client payloads on the mod event bus, pairing each payload
 * type with its stream codec and its client handler.
 */
package dk.dorvevel.randomunlock.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "randomunlock", bus = EventBusSubscriber.Bus.MOD)
public class NeoforgeNetwork {

    @SubscribeEvent
    public static void registerNetworkPackets(RegisterPayloadHandlersEvent event) {
        // Both payloads are registered under the version string "1", which each side must register
        // the same way to exchange them.
        final PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(
                SyncAttachmentDataS2C.TYPE,
                SyncAttachmentDataS2C.STREAM_CODEC,
                SyncAttachmentDataS2C::handlePacket
        );
        registrar.playToClient(
                RollItemPacket.TYPE,
                RollItemPacket.STREAM_CODEC,
                NeoforgeClientNetworkHandler::handleRollItemPacket
        );
    }
}
