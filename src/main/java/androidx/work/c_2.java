package androidx.work;

/** androidx.work.Constraints under the name the code uses. */
public final class c_2 {
    final Constraints real;

    c_2(Constraints real) {
        this.real = real;
    }

    /** Constraints.Builder. */
    public static final class a {
        private final Constraints.Builder real = new Constraints.Builder();

        /** Builder.setRequiresBatteryNotLow. */
        public a c(boolean requiresBatteryNotLow) {
            real.setRequiresBatteryNotLow(requiresBatteryNotLow);
            return this;
        }

        /** Builder.setRequiredNetworkType. */
        public a b(m networkType) {
            real.setRequiredNetworkType(networkType.real());
            return this;
        }

        /** Builder.build. */
        public c_2 a() {
            return new c_2(real.build());
        }
    }
}
