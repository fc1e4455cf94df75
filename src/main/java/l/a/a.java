package l.a;

import timber.log.Timber;

/** timber.log.Timber under the name the code uses. */
public final class a {
    private a() {
    }

    /** Timber.tag. */
    public static b d(String tag) {
        return new b(tag);
    }

    /** Timber.e. */
    public static void c(Throwable t) {
        Timber.e(t);
    }

    /** Timber.Tree reached through Timber.tag. */
    public static final class b {
        private final String tag;

        b(String tag) {
            this.tag = tag;
        }

        /** Tree.d. */
        public void b(String message, Object... args) {
            Timber.tag(tag).d(message, args);
        }

        /** Tree.e. */
        public void c(Throwable t) {
            Timber.tag(tag).e(t);
        }
    }
}
