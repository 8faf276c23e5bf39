/*
 * Sends server lifecycle, player join and leave, and chat events to a webhook as JSON POST
 * requests, each queued on an executor handed to init. init must run first: it fills Config's
 * public static fields from wbhkcommon.properties and stores the executor that post and
 * serverStoppedEvent use.
 */
package io.github.yo56789.wbhkcommon;

import io.github.yo56789.wbhkcommon.config.Config;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.*;
import java.nio.file.*;
import java.util.Properties;
import java.util.concurrent.ExecutorService;

public class WbhkCommon {

	private static ExecutorService EXECUTOR;

	public static void init(Path pConfigDir, ExecutorService pExecutor) {
		EXECUTOR = pExecutor;
		Properties properties = new Properties();
		try (var reader = Files.newBufferedReader(pConfigDir.resolve("wbhkcommon.properties"))) {
			properties.load(reader);
			for (Field field : Config.class.getFields()) {
				String value = properties.getProperty(field.getName());
				// String fields take the raw value, which is null when the key is absent; other
				// fields get a boolean that is false only for the exact text false, so a missing
				// key gives true.
				field.set(null, field.getType() == String.class ? value : !"false".equals(value));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void chatMessageEvent(String pMessage, String pName, String pUuid) {
		post(pMessage, ",\"username\":\"" + pName + "\",\"avatar_url\":\"https://crafatar.com/avatars/" + pUuid + "\"");
	}

	public static void serverStartingEvent() {
		post("Server starting", "");
	}

	public static void serverStartedEvent() {
		post("Server started", "");
	}

	public static void serverStoppingEvent() {
		post("Server stopping", "");
	}

	public static void serverStoppedEvent() {
		post("Server stopped", "");
		// close waits for the queued posts, including "Server stopped", to finish before it
		// returns.
		EXECUTOR.close();
	}

	public static void playerJoinedEvent(String pName) {
		post(pName + " joined", "");
	}

	public static void playerLeaveEvent(String pName) {
		post(pName + " left", "");
	}

	private static void post(String pContent, String pRest) {
		// Only backslashes and quotes in the content are escaped; pRest is appended as given, so
		// post("a\"b", "") yields {"content":"a\"b"}.
		String json = "{\"content\":\"" + pContent.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" + pRest + "}";
		// join blocks the executor thread until the response arrives.
		EXECUTOR.execute(() -> HttpClient.newHttpClient().sendAsync(HttpRequest.newBuilder(URI.create(Config.WEBHOOK_URL))
				.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
				HttpResponse.BodyHandlers.discarding()).join());
	}

}
