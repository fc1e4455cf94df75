/*
 * Schedules and shows a local notification through WorkManager. buildRequest packs the message,
 * campaign, optional activity class name and optional metadata into the request's input Data,
 * delayed by the given number of milliseconds. When the work runs, startWork injects its services
 * and sends the message and campaign to LocalNotificationService.splitTestNotification. If that
 * returns a result, it shows the result's text through NotificationSender, with the result's phash
 * and the metadata recovered by getMetadataKeys.
 */
package com.pribelix.android.sdk.internal.jobs;

import android.app.Activity;
import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.pribelix.android.sdk.LocalNotificationMetadataBundle;
import com.pribelix.android.sdk.PribeLix;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.SplitTestReturnObject;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.local.LocalNotificationMetadataBundleImpl;
import com.pribelix.android.sdk.internal.notification.local.LocalNotificationService;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LocalNotificationWorker extends ListenableWorker {

	public static final String TAG = "com.pribelix.sdk.LOCAL_NOTIFICATION_WORKER_TAG";

	protected static final String CAMPAIGN = "OL_CAMPAIGN";
	protected static final String PUSH_TEXT = "OL_TEXT";
	protected static final String NOTIFICATION_ACTIVITY_CLASS_NAME = "OL_NOTIFICATION_ACTIVITY_CLASS_NAME";
	/**
	 * Every internal key above starts with this prefix, and getMetadataKeys uses it to exclude
	 * them. Caller metadata keys that start with OL_ are therefore not passed to the notification.
	 */
	protected static final String OL_DATA_PREFIX = "OL_";

	LocalNotificationService localNotificationService;

	NotificationSender notificationSender;

	/**
	 * @param appContext The application {@link Context}
	 * @param workerParams Parameters to setup the internal state of this worker
	 */
	public LocalNotificationWorker(Context appContext, WorkerParameters workerParams) {
		super(appContext, workerParams);
	}

	/**
	 * bundle, if given, must be a LocalNotificationMetadataBundleImpl, or the cast throws
	 * ClassCastException.
	 */
	public static WorkRequest buildRequest(String message, String campaign, long delay, LocalNotificationMetadataBundle bundle,
		Class<? extends Activity> notificationActivityClass
	) {
		Data.Builder dataBuilder = new Data.Builder()
				.putString(PUSH_TEXT, message)
				.putString(CAMPAIGN, campaign);

		// Without an activity class, no class-name key is stored, and startWork later passes null
		// to the sender.
		if (notificationActivityClass != null) {
			dataBuilder.putString(NOTIFICATION_ACTIVITY_CLASS_NAME, notificationActivityClass.getName());
		}

		if (bundle != null) {
			Map<String, String> internalBundle = ((LocalNotificationMetadataBundleImpl) bundle).getInternalBundle();
			// The copy gives the Map<String, Object> type that Data.Builder.putAll takes. Metadata
			// is added after the SDK keys, so an entry named like OL_TEXT replaces the stored
			// message.
			dataBuilder.putAll(new HashMap<>(internalBundle));
		}

		return new OneTimeWorkRequest.Builder(LocalNotificationWorker.class)
				.setInputData(dataBuilder.build())
				.setInitialDelay(delay, TimeUnit.MILLISECONDS)
				.addTag(TAG)
				.build();
	}

	/**
	 * Example: for input data {OL_TEXT: "Hi", OL_CAMPAIGN: "c1", promo: "10"}, the loop skips both
	 * OL_ keys and returns {promo: "10"}.
	 */
	public static Map<String, String> getMetadataKeys(Data inputData) {
		Map<String, String> metadataKeys = new HashMap<>();

		Set<String> keys = inputData.getKeyValueMap().keySet();

		for (String key : keys) {
			if (!key.startsWith(OL_DATA_PREFIX)) {
				// getString returns null for values that are not strings, so non-string entries
				// are left out of the result.
				if (inputData.getString(key) != null) {
					metadataKeys.put(key, inputData.getString(key));
				}
			}
		}

		return metadataKeys;
	}

	protected void doInjection() {
		((PribeLixImpl) PribeLix.getInstance()).getAppComponent().inject(this);
	}

	@Override
	public ListenableFuture<ListenableWorker.Result> startWork() {
		// Injection must come before the future because its callback uses both injected fields.
		doInjection();

		Data inputData = getInputData();
		String message = inputData.getString(PUSH_TEXT);
		String campaign = inputData.getString(CAMPAIGN);

		return CallbackToFutureAdapter.getFuture(completer -> {
			localNotificationService.splitTestNotification(message, campaign, (SplitTestReturnObject splitTestReturnObject) -> {
				// A null result sends no notification, but the work still reports success.
				if (splitTestReturnObject != null) {
					String phash = splitTestReturnObject.getPhash();
					String newMessage = splitTestReturnObject.getNotificationText();
					Map<String, String> metadataKeys = getMetadataKeys(inputData);
					String notificationActivityClassName = inputData.getString(NOTIFICATION_ACTIVITY_CLASS_NAME);
					notificationSender.sendNotification(newMessage, metadataKeys, phash, notificationActivityClassName);
				}

				// Success is reported on both paths, so WorkManager does not retry this work.
				completer.set(ListenableWorker.Result.success());
			});

			// The returned string only labels the future for debugging.
			return "LocalNotificationService.splitTestNotification operation";
		});
	}

}
