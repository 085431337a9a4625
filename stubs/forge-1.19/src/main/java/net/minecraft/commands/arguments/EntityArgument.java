package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Minecraft 1.19's EntityArgument: a player's name, found among the online players. */
public class EntityArgument implements ArgumentType<String> {
    /** The argument type of one player's name. */
    public static EntityArgument m_91449_() {
        return new EntityArgument();
    }

    /** The online player named by the argument, or an error. */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        return context.getSource().server().online(context.getArgument(name, String.class));
    }

    @Override
    public String parse(String word) {
        // Names only here; Minecraft also parses selectors.
        return word;
    }
}
