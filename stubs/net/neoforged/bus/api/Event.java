// NeoForge 21.1 stand-in.
package net.neoforged.bus.api;

public abstract class Event {}
