// Minecraft 1.21.1 stand-in: collects a line per thing drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
  public final List<String> drawn = new ArrayList<>();
}
