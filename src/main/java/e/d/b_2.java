package e.d;

import dagger.internal.DoubleCheck;

/** dagger.internal.DoubleCheck under the name the code uses. */
public final class b_2 {
    private b_2() {
    }

    /** DoubleCheck.lazy: the provider's value, made once, on first use. */
    public static <T> e.a<T> a(javax.inject.Provider<T> provider) {
        dagger.Lazy<T> lazy = DoubleCheck.lazy(provider);
        return lazy::get;
    }

    /** DoubleCheck.provider: a provider that keeps the first value it makes. */
    public static <T> javax.inject.Provider<T> b(javax.inject.Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
