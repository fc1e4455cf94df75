package androidx.work;

/** androidx.work.ExistingPeriodicWorkPolicy under the name the code uses. */
public enum f_2 {
    REPLACE, KEEP;

    ExistingPeriodicWorkPolicy real() {
        return ExistingPeriodicWorkPolicy.valueOf(name());
    }
}
