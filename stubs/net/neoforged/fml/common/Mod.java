// NeoForge 21.1 stand-in.
package net.neoforged.fml.common;

/**
 * No RUNTIME retention here, so reflection cannot see it, unlike NeoForge.
 */
public @interface Mod {
  String value();
}
