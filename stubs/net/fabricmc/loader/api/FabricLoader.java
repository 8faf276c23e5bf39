// Stand-in for Fabric Loader, Fabric API's events and Minecraft's objects.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.function.*;

public interface FabricLoader {
	Path getConfigDir();

	static FabricLoader getInstance() {
		return () -> Path.of("config");
	}

	/**
	 * Listeners are only stored in a list here; Fabric's Event calls them through its invoker.
	 */
	class Event<T> extends java.util.ArrayList<T> {
		public void register(T pListener) {
			add(pListener);
		}
	}

	interface TriConsumer<A, B, C> {
		void accept(A pA, B pB, C pC);
	}

	Event<Consumer<Object>> SERVER_STARTING = new Event<>(), SERVER_STARTED = new Event<>(), SERVER_STOPPING = new Event<>(), SERVER_STOPPED = new Event<>();
	Event<TriConsumer<SignedMessage, Player, Object>> CHAT_MESSAGE = new Event<>();
	Event<TriConsumer<Handler, Object, Object>> JOIN = new Event<>();
	Event<BiConsumer<Handler, Object>> DISCONNECT = new Event<>();

	record Text(String getString) {}
	record Player(Text method_5477, String method_5845) {}
	record SignedMessage(Text method_46291) {}
	record Handler(Player method_32311) {}
}
