/*
 * Creates and keeps the mod's network channel; CHANNEL stays null until registerMessage runs.
 */
package top.elrivex.digi_tsuuruzu.network;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import top.elrivex.digi_tsuuruzu.Digi_tsuuruzu;

public class NetworkRegHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static SimpleChannel CHANNEL;

    public static void registerMessage() {
        // Both acceptance checks are equality with "1", so a peer reporting any other protocol
        // string is refused.
        CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(Digi_tsuuruzu.MOD_ID, "main"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    }
}
