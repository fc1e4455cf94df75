/*
 * Runs background jobs on the IntentService worker thread. createJobIntent packs a job type into
 * the start intent, and onHandleIntent reads it back to choose the work. Only type 0, uploading
 * pending events, does anything.
 */
package com.landevan.locpush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class JobService extends IntentService {

	public JobService() {
		// The String is a name to be used for worker threads.
		super("JobService");
	}

	static Intent createJobIntent(Context context, int jobType) {
		Intent intent = new Intent(context, JobService.class);
		intent.putExtra("com.landevan.locpush.JOB_TYPE", jobType);
		return intent;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		// An intent with no job type extra also reads as 0, so it still triggers the event upload.
		int jobType = intent.getIntExtra("com.landevan.locpush.JOB_TYPE", 0);
		// Job type 0 uploads the pending events
		if (jobType == 0) {
			((LocpushPlatformToolsImpl) Locpush.with(this)).uploadEvents();
		}
	}
}
