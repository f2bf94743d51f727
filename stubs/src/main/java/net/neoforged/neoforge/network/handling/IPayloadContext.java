// Stand-in for NeoForge 21.1's IPayloadContext: where a received payload is handled.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	void enqueueWork(Runnable task);

	Player player();
}
