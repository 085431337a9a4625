package net.minecraft.util;

/** Stand-in for Minecraft 1.19's StringRepresentable: a value with a serialized name. */
public interface StringRepresentable {
    /** The name this value is written as. */
    String m_7912_();
}
