/*
 * Hook given a Chain with the call, request and body source; proceed passes a request on and
 * returns its response.
 */
package http;

public interface Interceptor {

    Response intercept(Chain chain);

    interface Chain {
        Call call();

        Response proceed(Request request);

        BodySource source();

        Request request();
    }
}
