/*
 * Chooses the Scheduler implementation from DeviceInfo.supportsJobScheduler, using
 * AlarmManagerScheduler when that returns false; each call builds a new instance.
 */
package com.landevan.locpush;

import android.content.Context;

class SchedulerFactory {
    private final Context context;
    private final DeviceInfo deviceInfo;

    SchedulerFactory(Context context, DeviceInfo deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    Scheduler create() {
        if (deviceInfo.supportsJobScheduler()) {
            return new JobSchedulerScheduler(context);
        }

        return new AlarmManagerScheduler(context);
    }
}
