package com.mojang.brigadier.builder;

/** Stand-in for brigadier's LiteralArgumentBuilder: a node that matches one fixed word. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S> {
    protected LiteralArgumentBuilder(String literal) {
        super(literal, null);
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }
}
