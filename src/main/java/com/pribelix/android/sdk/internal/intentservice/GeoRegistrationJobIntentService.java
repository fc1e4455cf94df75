/*
 * Restores geo-service registration as background work queued through JobIntentService.
 * enqueueWork puts an intent on this class's queue, and onCreate fills the GeoMode2Service field
 * from the SDK's app component. onHandleWork then asks that service to restore registration if
 * required, without reading the intent.
 */
package com.pribelix.android.sdk.internal.intentservice;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.pribelix.android.sdk.PribeLix;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.log.Logger;

public class GeoRegistrationJobIntentService extends JobIntentService {

	/**
	 * JobIntentService requires every enqueue for this class to use this same job id. It differs
	 * from the ids used by the other two services in this package.
	 */
	private final static int JOB_ID = 31339;
	public final static String TAG = "GeoRegistrationJobIntentService";

	public static void enqueueWork(Context context, Intent intent) {
		enqueueWork(context, GeoRegistrationJobIntentService.class, JOB_ID, intent);
	}

	GeoMode2Service geoMode2Service;

	@Override
	public void onCreate() {
		super.onCreate();

		((PribeLixImpl) PribeLix.getInstance()).getAppComponent().inject(this);
	}

	@Override
	protected void onHandleWork(Intent intent) {
		// If injection left the service null, the job ends without doing anything.
		if (geoMode2Service != null) {
			Logger.v("Restoring geo services registration");
			geoMode2Service.restoreRegistrationIfRequired();
		}
	}

}
