// Stand-in for NeoForge 21.1's PacketDistributor: a payload crosses to the client as bytes.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		// The player is ignored: the payload goes straight to this process's client, where
		// NeoForge sends it over that player's connection.
		deliver(PayloadRegistrar.PAYLOADS.get(payload.type()), payload);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Registration<T> registration, CustomPacketPayload payload) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		registration.codec().encode(buffer, (T) payload);
		Minecraft client = Minecraft.getInstance();
		registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext() {
			public void enqueueWork(Runnable task) { client.execute(task); }
			public Player player() { return client.player; }
		});
	}
}
