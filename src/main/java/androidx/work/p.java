package androidx.work;

import java.util.concurrent.TimeUnit;

/** androidx.work.PeriodicWorkRequest under the name the code uses. */
public final class p extends v {
    p(PeriodicWorkRequest real) {
        super(real);
    }

    /** PeriodicWorkRequest.Builder. */
    public static final class a {
        private final PeriodicWorkRequest.Builder real;

        public a(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
            real = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, unit);
        }

        /** Builder.addTag. */
        public a a(String tag) {
            real.addTag(tag);
            return this;
        }

        /** Builder.setConstraints. */
        public a e(c_2 constraints) {
            real.setConstraints(constraints.real);
            return this;
        }

        /** Builder.build. */
        public p b() {
            return new p(real.build());
        }
    }
}
