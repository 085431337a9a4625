package net.minecraft.util;

import java.util.UUID;

/** Stand-in for Minecraft 1.16.5's Util: the nil id, for messages that no player sends. */
public class Util {
    public static final UUID field_240973_b_ = new UUID(0L, 0L);
}
