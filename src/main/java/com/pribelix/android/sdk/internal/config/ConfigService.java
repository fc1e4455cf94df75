/*
 * Fetches the SDK's remote JSON configuration, keeps the last saved copy in SharedPreferences, and
 * answers per-service questions from it. The constructor loads any cached copy, so the status
 * starts as LOADED_FROM_CACHE or NOT_LOADED. loadConfig then requests the server, and on every
 * outcome it sets configStatus, calls its own handler and then every handler queued by
 * waitForConfigToLoad. Lookups read the shared configJSON field, which holds either the cached
 * document or the latest parsed one.
 */
package com.pribelix.android.sdk.internal.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigService {
	private SharedPreferences preferences;
	private static final String PREFERENCE_NAME = "CONFIGPREFERENCE";
	private static final String CONFIG_VALUE_KEY = "CONFIGKEY";

	private JSONObject configJSON;
	private Settings settings;
	private HttpClient httpClient;
	private UrlBuilder urlBuilder;

	/**
	 * Each service maps to the key used under both the "services" and "configs" objects of the
	 * config JSON.
	 */
	public enum ConfigServiceType {
		GEO("geo_regions"),
		BEACON("ibeacon"),
		PERMISSION("permission"),
		INBOX("rich_inbox");

		private final String serviceName;

		ConfigServiceType(String name) {
			serviceName = name;
		}
	}

	public enum ConfigCompletionStatus {
		NOT_LOADED,
		LOADED,
		LOADED_FROM_CACHE,
		ERROR
	}
	/**
	 * Volatile so writes are visible to readers on other threads; once the constructor has run,
	 * nothing sets it back to NOT_LOADED.
	 */
	private volatile ConfigCompletionStatus configStatus;

	/**
	 * Handlers that arrived before any load. They are not removed after being called, so every
	 * later flush calls them again.
	 */
	private final List<ConfigCompletionHandler> ServiceCompletionQueue = new ArrayList<ConfigCompletionHandler>();

	public interface ConfigCompletionHandler {
		void completedWithStatus(ConfigCompletionStatus status);
	}

	//Wait until the config has loaded
	public void waitForConfigToLoad(ConfigCompletionHandler completionHandler) {
		// The check and enqueue share this lock with flushServiceQueue, so a handler is either
		// queued before a flush or sees the new status; the immediate callback runs outside the
		// lock.
		synchronized (ServiceCompletionQueue) {
			if (configStatus == ConfigCompletionStatus.NOT_LOADED) {
				Logger.d("Config not loaded, adding to queue");
				ServiceCompletionQueue.add(completionHandler);
				return;
			}
		}
		Logger.d("Config already loaded");
		completionHandler.completedWithStatus(configStatus);
	}

	private void flushServiceQueue() {
		Logger.v("Flush service queue");
		synchronized(ServiceCompletionQueue) {
			for (ConfigCompletionHandler handler : ServiceCompletionQueue) {
				handler.completedWithStatus(configStatus);

			}
		}
	}

	public ConfigService(Context context, Settings settings, HttpClient httpClient, UrlBuilder urlBuilder) {
		this.settings = settings;
		this.httpClient = httpClient;
		this.urlBuilder = urlBuilder;

		this.preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		configStatus = ConfigCompletionStatus.NOT_LOADED;

		// A cached copy lets services proceed before the network answers; the queue is still empty
		// here, so this flush calls nothing.
		if (loadConfigFromFile()) {
			configStatus = ConfigCompletionStatus.LOADED_FROM_CACHE;
			flushServiceQueue();
		}
	}

	private boolean loadConfigFromFile() {
		Logger.d("Load config from file");

		String configString = preferences.getString(CONFIG_VALUE_KEY, null);
		Logger.v("Config String " + configString);	
		
		if (configString == null) {
			Logger.d("No config found");
			return false;
		}

		try {
			configJSON = new JSONObject(configString);
		} catch (JSONException e) {
			Logger.e("Error saving JSON config", e);
			return false;
		}

		return true;
	}

	private void saveConfigToFile() {
		Logger.d("Save config to file");

		if (configJSON == null) {
			Logger.d("Can't save null config");
			return;
		}

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(CONFIG_VALUE_KEY, configJSON.toString());
		editor.apply();
	}

	public void loadConfig(final ConfigCompletionHandler completionHandler) {
		// The URL is the config base from UrlBuilder, then /config/application/android/<appKey>,
		// with the SDK version as the sdkVersion query parameter.
		String urlString = urlBuilder.getConfigUrl() + "/config/application/android/" + settings.getAppKey() + "?sdkVersion=" + settings.getPribeLixSDKVersion();
		Logger.v("Load config from " + urlString);

		httpClient.httpGet(urlString, new HttpResponseHandler() {
			@Override
			public void onFailure(IOException e) {
				Logger.e("Could not load config", e);

				// On a transport failure the cached copy is read again: the status becomes
				// LOADED_FROM_CACHE if it parses and ERROR otherwise, and this caller is told
				// before the queue.
				if (loadConfigFromFile()) {
					configStatus = ConfigCompletionStatus.LOADED_FROM_CACHE;
					completionHandler.completedWithStatus(configStatus);
				}
				else {
					configStatus = ConfigCompletionStatus.ERROR;
					completionHandler.completedWithStatus(configStatus);
				}
				flushServiceQueue();
			}

			@Override
			public void onResponse(String responseString, int responseCode) {
				Logger.d("Config loaded from server");
				Logger.v("Config data " + responseString);

				try {
					configJSON = new JSONObject(responseString);
				} catch (JSONException e) {
					Logger.e("Error parsing JSON config", e);
				}

				saveConfigToFile();
				configStatus = ConfigCompletionStatus.LOADED;
				completionHandler.completedWithStatus(configStatus);

				flushServiceQueue();
			}

			@Override
			public void onError(String message, int errorCode) {
				Logger.d("Could not load config " + message);

				// Server-reported errors take the same cache fallback as onFailure.
				if (loadConfigFromFile()) {
					configStatus = ConfigCompletionStatus.LOADED_FROM_CACHE;
					completionHandler.completedWithStatus(configStatus);
				}
				else {
					configStatus = ConfigCompletionStatus.ERROR;
					completionHandler.completedWithStatus(configStatus);
				}

				flushServiceQueue();
			}
		});
	}

	public boolean serviceEnabled(ConfigServiceType service) throws JSONException {
		if(configJSON == null){
			return false;
		}
		
		// Requires a "services" object, or getJSONObject throws JSONException; a missing service
		// key reads as false.
		return configJSON.getJSONObject("services").optBoolean(service.serviceName, false);
	}

	public int integerValue(ConfigServiceType service, String key, int defaultValue) {
		int value = defaultValue;
		
		Object objValue = this.objectValue(service,  key, value);
		
		// Values of any other type, such as 5.5 or the string "5", leave defaultValue in place.
		if (objValue instanceof Integer) {
			value = (Integer)objValue;
		}
		
		return value;
	}

	/**
	 * Swallows the JSONException from serviceConfig and returns defaultValue whenever the service
	 * block or the key is absent.
	 */
	private Object objectValue(ConfigServiceType service, String key, Object defaultValue) {
		try {
			JSONObject serviceConfig = this.serviceConfig(service);
			
			if (serviceConfig != null && serviceConfig.has(key)) {
				return serviceConfig.get(key);
			}
		} catch (JSONException e) {	}
		
		return defaultValue;
	}

	public JSONObject serviceConfig(ConfigServiceType service) throws JSONException {
		Logger.d("Load server " + service.name());

		// Returns null rather than throwing when the document, its "configs" object or the service
		// entry is absent; an entry that exists but is not an object still throws.
		if (configJSON == null || !configJSON.has("configs")) {
			Logger.d("Config is null or missing 'configs element'");
			return null;
		}

		if (!configJSON.getJSONObject("configs").has(service.serviceName)) {
			Logger.w("No " + service.serviceName + " config data returned.");
			return null;
		}

		return configJSON.getJSONObject("configs").getJSONObject(service.serviceName);
	}

}
