/*
 * Handles geofence transition intents from the Google Play services location API as
 * JobIntentService work. onHandleWork parses the intent into a GeofencingEvent. When the event
 * carries no error and injection supplied a GeoMode2Service, it passes the event to
 * deliverGeofenceMessages and logs how many geofences were checked.
 */
package com.pribelix.android.sdk.internal.intentservice;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.GeofencingEvent;
import com.pribelix.android.sdk.PribeLix;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.log.Logger;

public class GeofenceTransitionJobIntentService extends JobIntentService {

	private final static int JOB_ID = 31338;
	public final static String TAG = "GeofenceTransitionJobIntentService";

	public static void enqueueWork(Context context, Intent intent) {
		enqueueWork(context, GeofenceTransitionJobIntentService.class, JOB_ID, intent);
	}

	GeoMode2Service geoMode2Service;

	@Override
	public void onCreate() {
		super.onCreate();

		((PribeLixImpl) PribeLix.getInstance()).getAppComponent().inject(this);
	}

	@Override
	protected void onHandleWork(Intent intent) {
		GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

		// An event with an error is only logged with its error code, and no messages are delivered
		// for it.
		if (geofencingEvent.hasError()) {
			Logger.e("Geofence event error code:" + geofencingEvent.getErrorCode());
		} else {
			// A null service, left by failed injection, makes the job end silently.
			if (geoMode2Service != null) {
				try {
					// deliverGeofenceMessages can throw InterruptedException; it is caught and
					// logged, so the job still ends normally.
					final long count = geoMode2Service.deliverGeofenceMessages(geofencingEvent);
					Logger.d("Finished checking " + count + " geofences for messages.");
				} catch (InterruptedException e) {
					Logger.e("Checking for geofence messages was interrupted", e);
				}
			}
		}
	}

}
