package net.minecraft.server.level;

import host.Console;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft 1.19's ServerPlayer: a player on the server. */
public class ServerPlayer extends Player {
    public ServerPlayer(String name, Console<?, ?> server) {
        super(name, server);
    }
}
