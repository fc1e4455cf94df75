/*
 * Refreshes geofences for a new location as JobIntentService work. onCreate injects
 * GeoMode2Service from the SDK's app component. onHandleWork drops intents without an action and
 * hands the rest to refreshGeofencesForNewLocation. It then blocks the job's worker thread on a
 * one-count latch until the callback reports success or failure, so the job stays alive while the
 * asynchronous refresh runs.
 */
package com.pribelix.android.sdk.internal.intentservice;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.pribelix.android.sdk.PribeLix;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.log.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GeofenceRefreshJobIntentService extends JobIntentService {

	/**
	 * JobIntentService requires every enqueue for this class to use this same job id.
	 */
	private final static int JOB_ID = 31337;
	private final static String TAG = "GeofenceRefreshJobIntentService";

	public static void enqueueWork(Context context, Intent intent) {
		enqueueWork(context, GeofenceRefreshJobIntentService.class, JOB_ID, intent);
	}

	GeoMode2Service geoMode2Service;

	@Override
	public void onCreate() {
		super.onCreate();

		((PribeLixImpl) PribeLix.getInstance()).getAppComponent().inject(this);
	}

	@Override
	protected void onHandleWork(Intent intent) {
		// An intent without an action is ignored.
		if (intent.getAction() == null) {
			Logger.v(TAG, "Intent action was null - no work to do.");
			return;
		}

		// If injection left the service null, the job finishes at once without refreshing.
		if (geoMode2Service != null) {
			// One count is enough because either callback, success or failure, releases the wait.
			final CountDownLatch latch = new CountDownLatch(1);

			// Refresh the geofences for the new location and wait (at most 60 seconds) for the result.
			geoMode2Service.refreshGeofencesForNewLocation(intent, new GeoMode2Service.GeoCallback() {
				@Override
				public void onFailure() {
					Logger.e(TAG, "Error encountered during job.");
					latch.countDown();
				}

				@Override
				public void onSuccess() {
					Logger.d(TAG, "Job completed successfully.");
					latch.countDown();
				}

			});

			try {
				// The boolean result of await is not checked, so a timeout ends the job the same
				// way as a finished refresh.
				latch.await(60L, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// An interrupt is only logged; the job then returns normally.
				Logger.e("Geo fence refresh was interrupted", e);
			}
		}
	}
}
