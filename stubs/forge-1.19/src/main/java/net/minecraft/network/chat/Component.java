package net.minecraft.network.chat;

import host.ModLoader;

/** Stand-in for Minecraft 1.19's Component: chat text. */
public interface Component {
    String getString();

    /** Plain text. */
    static Component m_130674_(String text) {
        return () -> text;
    }

    /** The text the mods' lang files give the key. */
    static Component m_237115_(String key) {
        return () -> ModLoader.translate(key);
    }
}
