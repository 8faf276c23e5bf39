/*
 * On a dedicated server, this sets up the shared webhook core with the config directory and an
 * executor. It then registers one Fabric event handler for each chat, lifecycle or connection
 * event whose Config flag is on. Each handler only forwards strings or values to the matching
 * WbhkCommon method, so delivery is left to that core.
 */
package io.github.yo56789.mcdiscwbhk;

import io.github.yo56789.wbhkcommon.WbhkCommon;
import io.github.yo56789.wbhkcommon.config.Config;

import java.util.concurrent.Executors;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main implements DedicatedServerModInitializer {

	public static final String MODID = "mcdiscwbhk";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	@Override
	public void onInitializeServer() {
		// This runs before any Config flag below is read, and each task given to this executor
		// gets its own virtual thread.
		WbhkCommon.init(FabricLoader.getInstance().getConfigDir(), Executors.newVirtualThreadPerTaskExecutor());

		// Each flag is checked only here at startup, so a disabled event has no handler for the
		// whole run.
		if (Config.EVENT_PLAYER_MESSAGE_ENABLED)
			ServerMessageEvents.CHAT_MESSAGE.register((pMessage, pSender, pParameters) ->
					WbhkCommon.chatMessageEvent(pMessage.method_46291().getString(), pSender.method_5477().getString(), pSender.method_5845())
			);

		if (Config.EVENT_SERVER_STARTING_ENABLED)
			ServerLifecycleEvents.SERVER_STARTING.register(pServer ->
					WbhkCommon.serverStartingEvent()
			);

		if (Config.EVENT_SERVER_STARTED_ENABLED)
			ServerLifecycleEvents.SERVER_STARTED.register(pServer ->
					WbhkCommon.serverStartedEvent()
			);

		if (Config.EVENT_SERVER_STOPPING_ENABLED)
			ServerLifecycleEvents.SERVER_STOPPING.register(pServer ->
					WbhkCommon.serverStoppingEvent()
			);

		if (Config.EVENT_SERVER_STOPPED_ENABLED)
			ServerLifecycleEvents.SERVER_STOPPED.register(pServer ->
					WbhkCommon.serverStoppedEvent()
			);

		if (Config.EVENT_PLAYER_JOIN_ENABLED)
			ServerPlayConnectionEvents.JOIN.register((pListener, pSender, pServer) ->
					WbhkCommon.playerJoinedEvent(pListener.method_32311().method_5477().getString())
			);

		if (Config.EVENT_PLAYER_LEAVE_ENABLED)
			ServerPlayConnectionEvents.DISCONNECT.register((pListener, pServer) ->
					WbhkCommon.playerLeaveEvent(pListener.method_32311().method_5477().getString())
			);
	}

}
