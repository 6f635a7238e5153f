// NeoForge 21.1 stand-in.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
  private final String name;
  private final Supplier<? extends T> supplier;
  private T value;
  DeferredHolder(String name, Supplier<? extends T> supplier) { this.name = name; this.supplier = supplier; }
  /**
   * Runs the supplier; NeoForge reads the registry instead.
   */
  void bind() { value = supplier.get(); }
  @Override
  public T get() { return Objects.requireNonNull(value, () -> "Trying to access unbound value: " + name); }
}
