// Stand-in; the events are in FabricLoader.
package net.fabricmc.fabric.api.networking.v1;

public interface ServerPlayConnectionEvents extends net.fabricmc.loader.api.FabricLoader {}
