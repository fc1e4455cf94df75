/*
 * Contract for one HTTP exchange, with methods to write request headers, open a request body sink
 * and a response body source, flush, read content length and cancel.
 */
package app.network;

import app.codec.Sink;
import app.codec.Source;
import app.connection.Connection;

import http.Request;
import http.Response;

public interface NetworkCall {
    Sink openSink(Request request, long contentLength);
    Source openSource(Response response);
    void flush();
    void writeRequestHeaders(Request request);
    void clearListeners();
    Response.Builder getTimeout(boolean discardBody);
    long getContentLength(Response response);
    void cancel();

    Connection getRequest();

}
