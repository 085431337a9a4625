package net.minecraft.entity.player;

import host.Console;

/** Stand-in for Minecraft 1.16.5's ServerPlayerEntity: a player on the server. */
public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(String name, Console<?, ?> server) {
        super(name, server);
    }
}
