package net.minecraft.util;

/** Stand-in for Minecraft 1.16.5's ResourceLocation: a namespaced id. */
public class ResourceLocation {
    private final String id;

    public ResourceLocation(String namespace, String path) {
        // Unchecked here, unlike Minecraft, which rejects invalid characters.
        this.id = namespace + ":" + path;
    }

    @Override
    public String toString() {
        return id;
    }
}
