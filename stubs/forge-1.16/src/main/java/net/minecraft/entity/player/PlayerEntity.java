package net.minecraft.entity.player;

import host.Console;
import net.minecraft.util.text.ITextComponent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for Minecraft 1.16.5's PlayerEntity: a name and id, and the messages the console prints for them. */
public abstract class PlayerEntity {
    private final String name;
    private final Console<?, ?> server;

    protected PlayerEntity(String name, Console<?, ?> server) {
        this.name = name;
        this.server = server;
    }

    /** The player's name. */
    public ITextComponent func_200200_C_() {
        return ITextComponent.func_244388_a(name);
    }

    /** The player's id, as an offline server gives it. */
    public UUID func_110124_au() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** Receives a message from the sender with that id. */
    public void func_145747_a(ITextComponent message, UUID sender) {
        // Ignores the sender id, which Minecraft sends with the message.
        server.tell(name, message.getString());
    }
}
