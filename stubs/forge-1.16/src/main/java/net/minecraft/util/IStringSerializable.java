package net.minecraft.util;

/** Stand-in for Minecraft 1.16.5's IStringSerializable: a value with a serialized name. */
public interface IStringSerializable {
    /** The name this value is written as. */
    String func_176610_l();
}
