/*
 * Declares the Retrofit endpoints that add a member to a list or remove one from it. The caller
 * supplies the list id and the Authorization header on each call, and results come back as RxJava
 * Flowables.
 */
package gr.dorberen.data.network;

import gr.dorberen.data.model.remote.response.newsletter.NewsletterResponse;
import gr.dorberen.data.model.remote.response.newsletter.request.NewsletterRequest;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NewsletterApiInterface {

    /**
     * Retrofit puts listId into the {list_id} segment and sends request through the configured
     * converter as the body.
     */
    @POST("lists/{list_id}/members")
    Flowable<NewsletterResponse> postNewsletter(@Path("list_id") String listId,
                                                @Header("Authorization") String authorization,
                                                @Body NewsletterRequest request);

    /**
     * listId and subscriberHash both fill path segments, and no body is sent.
     */
    @DELETE("lists/{list_id}/members/{subscriber_hash}")
    Flowable<Void> deleteFromNewsletter(@Path("list_id") String listId,
                                        @Header("Authorization") String authorization,
                                        @Path("subscriber_hash") String subscriberHash);
}
