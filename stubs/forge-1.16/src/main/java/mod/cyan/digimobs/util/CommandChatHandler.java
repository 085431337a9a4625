package mod.cyan.digimobs.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

import java.util.UUID;

/** Stand-in for the Digimobs mod's CommandChatHandler: sends a chat line to a player. */
public class CommandChatHandler {
    public static void sendChat(PlayerEntity player, UUID sender, String text) {
        player.func_145747_a(ITextComponent.func_244388_a(text), sender);
    }
}
