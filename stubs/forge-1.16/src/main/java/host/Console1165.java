package host;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.RegisterCommandsEvent;

import java.io.PrintStream;

/** The console server for Minecraft 1.16.5: java host.Console1165 MOD_CLASS... reads lines from standard input. */
public class Console1165 extends Console<CommandSource, ServerPlayerEntity> {
    public Console1165(PrintStream out) {
        super(out);
    }

    public static void main(String[] args) throws Exception {
        new Console1165(standardOutput()).serve(args);
    }

    @Override
    protected ServerPlayerEntity newPlayer(String name) {
        return new ServerPlayerEntity(name, this);
    }

    @Override
    protected CommandSource source(ServerPlayerEntity player, int level) {
        return new CommandSource(player, level, this);
    }

    @Override
    protected Object registerCommandsEvent() {
        return new RegisterCommandsEvent(dispatcher);
    }
}
