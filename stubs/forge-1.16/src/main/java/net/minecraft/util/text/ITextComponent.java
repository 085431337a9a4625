package net.minecraft.util.text;

/** Stand-in for Minecraft 1.16.5's ITextComponent: chat text. */
public interface ITextComponent {
    String getString();

    /** Plain text. */
    static ITextComponent func_244388_a(String text) {
        return () -> text;
    }
}
