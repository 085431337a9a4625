package net.minecraft.command.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

/** Stand-in for Minecraft 1.16.5's EntityArgument: a player's name, found among the online players. */
public class EntityArgument implements ArgumentType<String> {
    /** The argument type of one player's name. */
    public static EntityArgument func_197086_a() {
        return new EntityArgument();
    }

    /** The online player named by the argument, or an error. */
    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name)
            throws CommandSyntaxException {
        return context.getSource().server().online(context.getArgument(name, String.class));
    }

    @Override
    public String parse(String word) {
        // Names only here; Minecraft also parses selectors.
        return word;
    }
}
