/*
 * Schedules the AndroidJobService through the platform JobScheduler, running it about ten seconds
 * later on any network connection.
 */
package com.landevan.locpush;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class JobSchedulerScheduler implements Scheduler {

    private final Context context;

    private final JobScheduler jobScheduler;

    JobSchedulerScheduler(Context context) {
        this.context = context;
        this.jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public void schedule(int timeout, int id) {
        ComponentName componentName = new ComponentName(context, AndroidJobService.class);

        PersistableBundle extras = new PersistableBundle();

        extras.putInt("job_type", id);

        // timeout is used as the JobInfo job id and id travels in the extras as job_type; an equal
        // minimum latency and override deadline of 10000 ms pin the run to roughly ten seconds
        // after scheduling.
        JobInfo job = new JobInfo.Builder(timeout, componentName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(10000L)
                .setOverrideDeadline(10000L
                ).setExtras(extras)
                .build();

        jobScheduler.schedule(job);
    }
}
