package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Minecraft server's console, the part both versions share. Each line of input is
 * "NAME command args" (runs /command as player NAME), "op NAME" (permission level 4) or "NAME"
 * alone; a player joins, at level 0, at the first line that names them. Every message a player
 * receives is printed as "[to NAME] text", and a command that fails prints its error.
 */
public abstract class Console<S, P> {
    private final PrintStream out;
    private final Map<String, P> online = new HashMap<>();
    private final Map<String, Integer> levels = new HashMap<>();
    protected final CommandDispatcher<S> dispatcher = new CommandDispatcher<>();

    protected Console(PrintStream out) {
        this.out = out;
    }

    /** This version's player for a name that joins. */
    protected abstract P newPlayer(String name);

    /** This version's command source for a player at a permission level. */
    protected abstract S source(P player, int level);

    /** This version's RegisterCommandsEvent for the dispatcher. */
    protected abstract Object registerCommandsEvent();

    /** Loads the mod classes named, as Forge does at start. */
    public void start(String... modClasses) throws Exception {
        ModLoader.load(registerCommandsEvent(), modClasses);
    }

    public P online(String name) throws CommandSyntaxException {
        P player = online.get(name);
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }

    public void tell(String name, String text) {
        out.println("[to " + name + "] " + text);
    }

    public void line(String line) {
        String[] words = line.trim().split("\\s+", 2);
        if (words[0].isEmpty()) {
            return;
        }
        if (words.length == 1) {
            join(words[0]);
            return;
        }
        if (words[0].equals("op")) {
            join(words[1]);
            levels.put(words[1], 4);
            out.println("Made " + words[1] + " a server operator");
            return;
        }
        try {
            dispatcher.execute(words[1].startsWith("/") ? words[1].substring(1) : words[1],
                    source(join(words[0]), levels.getOrDefault(words[0], 0)));
        } catch (CommandSyntaxException e) {
            out.println("[error " + words[0] + "] " + e.getMessage());
        }
    }

    private P join(String name) {
        return online.computeIfAbsent(name, n -> {
            out.println(n + " joined the game");
            return newPlayer(n);
        });
    }

    /** Starts the mods named, then runs each line of standard input. */
    public void serve(String... modClasses) throws Exception {
        start(modClasses);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line(line);
        }
    }

    protected static PrintStream standardOutput() throws IOException {
        return new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
    }
}
