/*
 * Framework job entry point that reads job_type from the job extras and does its work inline.
 */
package com.landevan.locpush;

import android.app.job.JobParameters;

/**
 * Runs the jobs JobSchedulerScheduler schedules; job type 0 uploads the pending events.
 */
public class AndroidJobService extends android.app.job.JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // A job without the extra counts as type 0.
        int jobType = params.getExtras().getInt("job_type", 0);
        if (jobType == 0) {
            ((LocpushPlatformToolsImpl) Locpush.with(this)).uploadEvents();
        }
        // Returning false tells the system the work is already done, so no jobFinished call
        // follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the system not to reschedule a stopped job.
        return false;
    }
}
