/*
 * Scheduler that runs the job by alarm. It wraps JobService's job intent in a service
 * PendingIntent keyed by jobId and sets a wake-up alarm ten seconds ahead.
 */
package com.landevan.locpush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

class AlarmManagerScheduler implements Scheduler {

	private final Context context;
	private final AlarmManager alarmManager;

	AlarmManagerScheduler(Context context) {
		this.context = context;
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	@Override
	public void schedule(int jobId, int jobType) {
		Intent intent = JobService.createJobIntent(context, jobType);
		int flags;
		// From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is set there;
		// earlier versions take 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			flags = PendingIntent.FLAG_MUTABLE;
		} else {
			flags = 0;
		}
		PendingIntent pendingIntent = PendingIntent.getService(context, jobId, intent, flags);

		// 10 * 1000 ms is ten seconds after the current wall-clock time. RTC_WAKEUP wakes the
		// device when the alarm is due.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10 * 1000, pendingIntent);
	}

}
