// Minecraft 1.21.1 stand-in.
package com.mojang.blaze3d.systems;

public class RenderSystem {
  private static float[] shaderColor = {1.0f, 1.0f, 1.0f, 1.0f};
  /**
   * Empty here, while Minecraft's version changes the GL blend state.
   */
  public static void enableBlend() {}
  public static void disableBlend() {}
  public static void defaultBlendFunc() {}
  public static void setShaderColor(float red, float green, float blue, float alpha) { shaderColor = new float[] {red, green, blue, alpha}; }
  public static float[] getShaderColor() { return shaderColor; }
}
