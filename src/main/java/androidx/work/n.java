package androidx.work;

import java.util.concurrent.TimeUnit;

/** androidx.work.OneTimeWorkRequest under the name the code uses. */
public final class n extends v {
    n(OneTimeWorkRequest real) {
        super(real);
    }

    /** OneTimeWorkRequest.Builder. */
    public static final class a {
        private final OneTimeWorkRequest.Builder real;

        public a(Class<? extends ListenableWorker> workerClass) {
            real = new OneTimeWorkRequest.Builder(workerClass);
        }

        /** Builder.setInputData. */
        public a g(e_2 data) {
            real.setInputData(data.real);
            return this;
        }

        /** Builder.setInitialDelay. */
        public a f(long duration, TimeUnit unit) {
            real.setInitialDelay(duration, unit);
            return this;
        }

        /** Builder.addTag. */
        public a a(String tag) {
            real.addTag(tag);
            return this;
        }

        /** Builder.build. */
        public n b() {
            return new n(real.build());
        }
    }
}
