/*
 * Runs device registration as WorkManager work, in a one-off form and a daily periodic form, each
 * with its own tag so its work can be looked up or cancelled. startWork injects
 * RemoteNotificationService. It then wraps the callback-based
 * registerDeviceIfNotificationSettingsHaveChanged in a ListenableFuture, which completes with
 * success or failure according to the boolean the callback passes.
 */
package com.pribelix.android.sdk.internal.jobs;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.pribelix.android.sdk.PribeLix;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;

import java.util.concurrent.TimeUnit;

public class DeviceRegistrationWorker extends ListenableWorker {

	public static final String TAG = "com.pribelix.sdk.DEVICE_REGISTRATION_WORKER_TAG";
	public static final String TAG_PERIODIC = "com.pribelix.sdk.DEVICE_REGISTRATION_WORKER_PERIODIC_TAG";

	RemoteNotificationService remoteNotificationService;

	/**
	 * @param appContext The application {@link Context}
	 * @param workerParams Parameters to setup the internal state of this worker
	 */
	public DeviceRegistrationWorker(Context appContext, WorkerParameters workerParams) {
		super(appContext, workerParams);
	}

	/**
	 * The one-off request carries no constraints, so it may run without a network connection.
	 */
	public static WorkRequest buildRequest() {
		return new OneTimeWorkRequest.Builder(DeviceRegistrationWorker.class)
				.addTag(TAG)
				.build();
	}

	/**
	 * The periodic request runs at most once per day, and only while the battery is not low and a
	 * network connection is available.
	 */
	public static PeriodicWorkRequest buildPeriodicRequest(){
		final Constraints constraints = new Constraints.Builder()
				.setRequiresBatteryNotLow(true)
				.setRequiredNetworkType(NetworkType.CONNECTED)
				.build();

		return new PeriodicWorkRequest.Builder(DeviceRegistrationWorker.class, 1L, TimeUnit.DAYS)
				.addTag(TAG_PERIODIC)
				.setConstraints(constraints)
				.build();
	}

	/**
	 * PribeLix.getInstance must return a PribeLixImpl, or the cast throws ClassCastException.
	 */
	protected void doInjection() {
		((PribeLixImpl) PribeLix.getInstance()).getAppComponent().inject(this);
	}

	@Override
	public ListenableFuture<ListenableWorker.Result> startWork() {
		// Injection must run before the future is built because the lambda reads
		// remoteNotificationService.
		doInjection();

		// The future completes only when the registration callback fires; until then WorkManager
		// treats the work as running.
		return CallbackToFutureAdapter.getFuture(completer -> {
			remoteNotificationService.registerDeviceIfNotificationSettingsHaveChanged(
				success -> completer.set(success ? ListenableWorker.Result.success() : ListenableWorker.Result.failure())
			);

		    // CallbackToFutureAdapter uses this returned string only as a debug label for the
		    // future.
		    return "DeviceRegistrationWorker operation";
		});
	}

}
