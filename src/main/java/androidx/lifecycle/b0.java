package androidx.lifecycle;

/** androidx.lifecycle.ProcessLifecycleOwner under the name the code uses. */
public final class b0 {
    private static final b0 INSTANCE = new b0();

    private b0() {
    }

    /** ProcessLifecycleOwner.get. */
    public static b0 h() {
        return INSTANCE;
    }

    /** ProcessLifecycleOwner.getLifecycle. */
    public Events getLifecycle() {
        return new Events(ProcessLifecycleOwner.get().getLifecycle());
    }

    /** Lifecycle, as the code reaches it. */
    public static final class Events {
        private final Lifecycle real;

        Events(Lifecycle real) {
            this.real = real;
        }

        /** Lifecycle.addObserver. */
        public void a(LifecycleObserver observer) {
            real.addObserver(observer);
        }
    }
}
