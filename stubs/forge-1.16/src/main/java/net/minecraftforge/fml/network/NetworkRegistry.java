package net.minecraftforge.fml.network;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** Stand-in for Forge 1.16.5's NetworkRegistry: opens channels and remembers them by name. */
public class NetworkRegistry {
    public static final Map<String, SimpleChannel> CHANNELS = new HashMap<>();

    /**
     * Both version predicates are ignored here, unlike Forge, which checks connecting sides'
     * versions against them.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel(networkProtocolVersion.get());
        CHANNELS.put(name.toString(), channel);
        return channel;
    }
}
