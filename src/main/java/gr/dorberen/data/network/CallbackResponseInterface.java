/*
 * Listener for CallbackResponse; onFailure gets null when no HTTP response arrived.
 */
package gr.dorberen.data.network;

import retrofit2.Response;

public interface CallbackResponseInterface<T> {
    void onSuccess(Response<T> response);
    void onFailure(Response<T> response);
}
