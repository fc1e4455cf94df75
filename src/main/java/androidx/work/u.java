package androidx.work;

import android.content.Context;

import java.util.UUID;

/** androidx.work.WorkManager under the name the code uses. */
public final class u {
    private final WorkManager real;

    private u(WorkManager real) {
        this.real = real;
    }

    /** WorkManager.getInstance. */
    public static u f(Context context) {
        return new u(WorkManager.getInstance(context));
    }

    /** WorkManager.cancelAllWorkByTag. */
    public Operation a(String tag) {
        return real.cancelAllWorkByTag(tag);
    }

    /** WorkManager.cancelWorkById. */
    public Operation b(UUID id) {
        return real.cancelWorkById(id);
    }

    /** WorkManager.enqueue. */
    public Operation c(v request) {
        return real.enqueue(request.real);
    }

    /** WorkManager.enqueueUniquePeriodicWork. */
    public Operation e(String uniqueWorkName, f_2 policy, p request) {
        return real.enqueueUniquePeriodicWork(uniqueWorkName, policy.real(),
                (PeriodicWorkRequest) request.real);
    }
}
