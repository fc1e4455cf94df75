package c.f.a;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * androidx.concurrent.futures.CallbackToFutureAdapter under the name the code uses; the future is
 * WorkManager's SettableFuture.
 */
public final class b_2 {
    private b_2() {
    }

    /** CallbackToFutureAdapter.getFuture. */
    public static <T> ListenableFuture<T> a(c<T> resolver) {
        SettableFuture<T> future = SettableFuture.create();
        try {
            resolver.a(new a_2<>(future));
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }

    /** CallbackToFutureAdapter.Resolver. */
    public interface c<T> {
        Object a(a_2<T> completer) throws Exception;
    }

    /** CallbackToFutureAdapter.Completer. */
    public static final class a_2<T> {
        private final SettableFuture<T> future;

        a_2(SettableFuture<T> future) {
            this.future = future;
        }

        /** Completer.set. */
        public boolean b(T value) {
            return future.set(value);
        }
    }
}
