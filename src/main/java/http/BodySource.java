/*
 * Supplies the response body that an interceptor chain exposes through source().
 */
package http;

public interface BodySource {

    ResponseBody getBody();
}
