package http;

import java.util.concurrent.ExecutorService;

import okhttp3.Dispatcher;

/** okhttp3.Dispatcher under the name the code uses. */
public final class q_2 {
    final Dispatcher real;

    public q_2(ExecutorService executorService) {
        real = new Dispatcher(executorService);
    }

    /** Dispatcher.setMaxRequests. */
    public void m(int maxRequests) {
        real.setMaxRequests(maxRequests);
    }
}
