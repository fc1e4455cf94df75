/*
 * Adapts a Retrofit Callback to CallbackResponseInterface, sending each finished call to onSuccess
 * or onFailure.
 */
package gr.dorberen.data.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackResponse<T> implements Callback<T> {

    private CallbackResponseInterface<T> mCallbackResponseInterface;

    public CallbackResponse(CallbackResponseInterface<T> callbackResponseInterface) {
        mCallbackResponseInterface = callbackResponseInterface;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful means an HTTP status from 200 to 299; any other status, such as 404,
        // reaches onFailure with its response.
        if (response.isSuccessful()) {
            mCallbackResponseInterface.onSuccess(response);
        } else {
            mCallbackResponseInterface.onFailure(response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        // No HTTP response exists here, so listeners must handle null.
        mCallbackResponseInterface.onFailure(null);
    }
}
