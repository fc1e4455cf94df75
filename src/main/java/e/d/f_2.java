package e.d;

import dagger.internal.Preconditions;

/** dagger.internal.Preconditions under the name the code uses. */
public final class f_2 {
    private f_2() {
    }

    /** Preconditions.checkNotNull(reference, errorMessage). */
    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
