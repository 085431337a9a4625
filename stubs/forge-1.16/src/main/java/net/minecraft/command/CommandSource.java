package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Console1165;
import net.minecraft.entity.player.ServerPlayerEntity;

/** Stand-in for Minecraft 1.16.5's CommandSource: who runs a command, at what permission level. */
public class CommandSource {
    private final ServerPlayerEntity player;
    private final int permissionLevel;
    private final Console1165 server;

    public CommandSource(ServerPlayerEntity player, int permissionLevel, Console1165 server) {
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.server = server;
    }

    /** Whether the source has at least this permission level. */
    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /** The player who runs the command, or an error. */
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public Console1165 server() {
        return server;
    }
}
