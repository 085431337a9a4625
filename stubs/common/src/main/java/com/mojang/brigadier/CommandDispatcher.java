package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for brigadier's CommandDispatcher: holds the registered commands and runs input through them. */
public class CommandDispatcher<S> {
    /**
     * Quoted phrases here take no backslash escapes, unlike brigadier's.
     */
    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");
    private final ArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Runs a command line without its leading slash; returns what the command returns. */
    public int execute(String input, S source) throws CommandSyntaxException {
        List<String> words = new ArrayList<>();
        Matcher m = WORD.matcher(input);
        while (m.find()) {
            words.add(m.group(1) != null ? m.group(1) : m.group(2));
        }
        return root.run(words, source, new HashMap<>());
    }
}
