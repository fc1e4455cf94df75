package factory;

import dagger.internal.Preconditions;

/** Dagger's Preconditions check for @Provides results, under the name the code uses. */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return Preconditions.checkNotNull(reference, "Cannot return null from a non-@Nullable @Provides method");
    }
}
