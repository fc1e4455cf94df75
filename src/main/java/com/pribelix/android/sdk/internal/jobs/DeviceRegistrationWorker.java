package com.pribelix.android.sdk.internal.jobs;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.m;
import androidx.work.n;
import androidx.work.p;
import androidx.work.v;

import com.google.common.util.concurrent.ListenableFuture;
import com.pribelix.android.sdk.PribeLix;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;

import java.util.concurrent.TimeUnit;

/**
 * Re-registers the device when notification settings have changed; the asynchronous outcome
 * becomes the work result.
 */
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

	public static v buildRequest() {
		return new n.a(DeviceRegistrationWorker.class)
				.a(TAG)
				.b();
	}

	/**
	 * Repeats every day, only while the constraints built here hold, and is tagged TAG_PERIODIC,
	 * apart from one-off requests tagged TAG.
	 */
	public static p buildPeriodicRequest(){
		final androidx.work.c_2 constraints = new androidx.work.c_2.a()
				.c(true)
				.b(m.CONNECTED)
				.a();

		return new p.a(DeviceRegistrationWorker.class, 1L, TimeUnit.DAYS)
				.a(TAG_PERIODIC)
				.e(constraints)
				.b();
	}

	/**
	 * Protected, so a subclass can supply remoteNotificationService another way.
	 */
	protected void doInjection() {
		((PribeLixImpl) PribeLix.getInstance()).getAppComponent().inject(this);
	}

	@Override
	public ListenableFuture<ListenableWorker.Result> startWork() {
		// Must run before the service is used, since the field stays null until injection.
		doInjection();

		return c.f.a.b_2.a(completer -> {
			// The callback's boolean picks between the two results; the future completes only once
			// the callback fires.
			remoteNotificationService.registerDeviceIfNotificationSettingsHaveChanged(
				success -> completer.b(success ? ListenableWorker.Result.success() : ListenableWorker.Result.failure())
			);

		    return "DeviceRegistrationWorker operation";
		});
	}

}
