package factory;

import dagger.internal.Preconditions;

/** dagger.internal.Preconditions under the name the code uses. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    }
}
