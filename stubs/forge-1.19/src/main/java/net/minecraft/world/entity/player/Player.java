package net.minecraft.world.entity.player;

import host.Console;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.19's Player: a name, and the messages the console prints for them. */
public abstract class Player {
    private final String name;
    private final Console<?, ?> server;

    protected Player(String name, Console<?, ?> server) {
        this.name = name;
        this.server = server;
    }

    /** The player's name. */
    public Component m_7755_() {
        return Component.m_130674_(name);
    }

    /** Receives a message. */
    public void m_213846_(Component message) {
        server.tell(name, message.getString());
    }
}
