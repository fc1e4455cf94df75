package app.logging;

/** timber.log.Timber under the name the code uses; tags hand on to {@link logging.Logger}. */
public final class Logger {
    private Logger() {
    }

    /** Timber.tag. */
    public static logging.Logger.Tree tag(String tag) {
        return logging.Logger.tag(tag);
    }

    /** Timber.tag. */
    public static logging.Logger.Tree withTag(String tag) {
        return logging.Logger.tag(tag);
    }
}
