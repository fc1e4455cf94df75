/*
 * Consumer callbacks for a subscription, each item, an error and completion.
 */
package reactive.streams;

public interface Subscriber {

  void onSubscribe(Subscription subscription);

  void onNext(Object t);

  void onError(Throwable throwable);

  void onComplete();
}
