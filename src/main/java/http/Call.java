/*
 * One HTTP request, run synchronously with execute or asynchronously with enqueue; CallFactory
 * creates calls from requests.
 */
package http;

public interface Call extends Cloneable {

    Request request();

    Response execute();

    void enqueue(Callback callback);

    void cancel();

    boolean isExecuted();

    interface CallFactory {
        Call newCall(Request request);
    }
}
