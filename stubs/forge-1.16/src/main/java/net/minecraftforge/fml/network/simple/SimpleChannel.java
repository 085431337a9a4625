package net.minecraftforge.fml.network.simple;

/** Stand-in for Forge 1.16.5's SimpleChannel: an open network channel and its protocol version. */
public class SimpleChannel {
    public final String protocolVersion;

    public SimpleChannel(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }
}
