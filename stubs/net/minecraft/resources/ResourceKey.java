// Minecraft 1.21.1 stand-in.
package net.minecraft.resources;

public class ResourceKey<T> {}
