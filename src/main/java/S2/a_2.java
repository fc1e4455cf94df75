package S2;

/** timber.log.Timber under the name the code uses ({@code a} is the forest Kotlin callers reach). */
public final class a_2 {
    private a_2() {
    }

    /** Timber.tag. */
    public static l.a.a.b e(String tag) {
        return l.a.a.d(tag);
    }

    /** Timber.e. */
    public static void d(Throwable t) {
        timber.log.Timber.e(t);
    }

    /** Timber's forest, for Kotlin callers. */
    public static final class a {
        private a() {
        }

        /** Timber.tag. */
        public static l.a.a.b e(String tag) {
            return l.a.a.d(tag);
        }
    }
}
