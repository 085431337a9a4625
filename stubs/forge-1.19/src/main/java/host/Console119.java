package host;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;

import java.io.PrintStream;

/** The console server for Minecraft 1.19: java host.Console119 MOD_CLASS... reads lines from standard input. */
public class Console119 extends Console<CommandSourceStack, ServerPlayer> {
    public Console119(PrintStream out) {
        super(out);
    }

    public static void main(String[] args) throws Exception {
        new Console119(standardOutput()).serve(args);
    }

    @Override
    protected ServerPlayer newPlayer(String name) {
        return new ServerPlayer(name, this);
    }

    @Override
    protected CommandSourceStack source(ServerPlayer player, int level) {
        return new CommandSourceStack(player, level, this);
    }

    @Override
    protected Object registerCommandsEvent() {
        return new RegisterCommandsEvent(dispatcher);
    }
}
