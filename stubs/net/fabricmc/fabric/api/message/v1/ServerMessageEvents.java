// Stand-in; the events are in FabricLoader.
package net.fabricmc.fabric.api.message.v1;

public interface ServerMessageEvents extends net.fabricmc.loader.api.FabricLoader {}
