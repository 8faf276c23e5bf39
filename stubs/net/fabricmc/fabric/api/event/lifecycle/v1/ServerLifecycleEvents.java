// Stand-in; the events are in FabricLoader.
package net.fabricmc.fabric.api.event.lifecycle.v1;

public interface ServerLifecycleEvents extends net.fabricmc.loader.api.FabricLoader {}
