// Stand-in for Minecraft 1.21.1's ServerPlayer: the server's side of the player.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, UUID uuid, String name) {
		super(level, uuid, name);
	}

	public void sendSystemMessage(Component message) {
		displayClientMessage(message, false);
	}
}
