package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Console119;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Minecraft 1.19's CommandSourceStack: who runs a command, at what permission level. */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;
    private final Console119 server;

    public CommandSourceStack(ServerPlayer player, int permissionLevel, Console119 server) {
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.server = server;
    }

    /** Whether the source has at least this permission level. */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** The player who runs the command, or an error. */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public Console119 server() {
        return server;
    }
}
