// Minecraft 1.21.1 stand-in.
package net.minecraft.nbt;

public interface Tag {
  byte TAG_STRING = 8;
  byte TAG_COMPOUND = 10;
}
