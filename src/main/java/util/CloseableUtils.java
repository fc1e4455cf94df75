/*
 * Closes a Closeable after a block of work without letting a close failure hide an earlier
 * exception. With a cause, close errors are attached to it as suppressed; with no cause, they
 * propagate as they are, checked ones included. A null closeable is ignored.
 */
package util;

import exceptions.ExceptionUtils;

import java.io.Closeable;

/**
 * Utils for Closeable objects
 */
public abstract class CloseableUtils {

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        ExceptionUtils.addSuppressed(cause, closeError);
                    }
                }
            }
        } catch (Throwable thrown) {
            // The throwable leaves unwrapped; the RuntimeException return type only lets the call
            // be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
