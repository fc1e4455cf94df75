package logging;

import timber.log.Timber;

/** timber.log.Timber under the name the code uses (tagged calls go through {@link Tree}). */
public final class Logger {
    /** The untagged forest, as Kotlin callers reach it. */
    public static final Tree instance = new Tree(null);

    private Logger() {
    }

    /** Timber.e. */
    public static void error(Throwable t) {
        Timber.e(t);
    }

    /** Timber.tag. */
    public static Tree tag(String tag) {
        return new Tree(tag);
    }

    /** Timber.tag. */
    public static Tree forTag(String tag) {
        return new Tree(tag);
    }

    /** Timber.tag. */
    public static Tree withTag(String tag) {
        return new Tree(tag);
    }

    /** Timber.d. */
    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.d. */
    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.d. */
    public static void d(Throwable t) {
        Timber.d(t);
    }

    /** Timber.Tree reached through Timber.tag. */
    public static final class Tree {
        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        private Timber.Tree tree() {
            return tag == null ? Timber.asTree() : Timber.tag(tag);
        }

        /** Timber.tag. */
        public Tree tag(String tag) {
            return new Tree(tag);
        }

        /** Tree.d. */
        public void log(String message, Object... args) {
            tree().d(message, args);
        }

        /** Tree.d. */
        public void debug(String message, Object... args) {
            tree().d(message, args);
        }

        /** Tree.v. */
        public void message(String message, Object... args) {
            tree().v(message, args);
        }

        /** Tree.i. */
        public void info(String message, Object... args) {
            tree().i(message, args);
        }

        /** Tree.e. */
        public void error(Throwable t) {
            tree().e(t);
        }
    }
}
