// Minecraft 1.21.1 stand-in.
package net.minecraft.nbt;

public record StringTag(String data) implements Tag {
  public static StringTag valueOf(String data) { return new StringTag(data); }
  public String getAsString() { return data; }
}
