package net.minecraft.util.text;

import host.ModLoader;

/** Stand-in for Minecraft 1.16.5's TranslationTextComponent: the text the mods' lang files give a key. */
public class TranslationTextComponent implements ITextComponent {
    private final String key;

    public TranslationTextComponent(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        return ModLoader.translate(key);
    }
}
