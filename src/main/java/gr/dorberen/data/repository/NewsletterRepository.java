/*
 * Wraps NewsletterApiInterface to add a member to a list or remove one, building a Basic
 * Authorization header for each request. Both methods run the call on the io scheduler and deliver
 * on the Android main thread. They wrap emissions in StateWrapper.success, and they log errors and
 * completion without handling them.
 */
package gr.dorberen.data.repository;

import okhttp3.Credentials;

import gr.dorberen.data.model.remote.response.newsletter.NewsletterResponse;
import gr.dorberen.data.model.remote.response.newsletter.request.NewsletterRequest;
import gr.dorberen.data.network.NewsletterApiInterface;
import gr.dorberen.data.network.StateWrapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class NewsletterRepository {

    private NewsletterApiInterface mNewsletterApiInterface;

    /**
     * The API interface is the only dependency, so NewsletterRepository_Factory needs a single
     * provider.
     */
    public NewsletterRepository(NewsletterApiInterface newsletterApiInterface) {

        mNewsletterApiInterface = newsletterApiInterface;
    }

    public Flowable<StateWrapper<NewsletterResponse>> postNewsletter(String listId,
                                                                     NewsletterRequest request) {
        // Credentials.basic joins the two strings with a colon, Base64-encodes the result and adds
        // a "Basic " prefix. The header is rebuilt on every call.
        String authHeader = Credentials.basic("AnyString", "YOUR_API_KEY");

        // The chain is cold, so the request goes out only on subscription, and each new
        // subscription sends it again.
        return mNewsletterApiInterface.postNewsletter(listId, authHeader, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(StateWrapper::success)
                .doOnError(throwable -> Timber.tag("online error").d(throwable.getMessage()))
                .doOnComplete(() -> Timber.tag("online").d("complete"));
    }

    /**
     * subscriberHash picks the member in the URL path, and the result type carries no body.
     */
    public Flowable<StateWrapper<Void>> deleteFromNewsletter(String listId,
                                                             String subscriberHash) {
        String authHeader = Credentials.basic("AnyString", "YOUR_API_KEY");

        // Same scheduling, wrapping and logging as postNewsletter.
        return mNewsletterApiInterface.deleteFromNewsletter(listId, authHeader, subscriberHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(StateWrapper::success)
                .doOnError(throwable -> Timber.tag("online error").d(throwable.getMessage()))
                .doOnComplete(() -> Timber.tag("online").d("complete"));
    }

}
