/*
 * Process-wide event bus. post pushes an event into one serialized publish relay, and subscribe
 * attaches a consumer that sees later events whose class equals the requested type. Each
 * subscription's Disposable is grouped under its target object in a weakly keyed map, so
 * unsubscribe(target) can dispose them together. Events posted before a subscribe are not
 * replayed.
 */
package app.glide;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.WeakHashMap;

public final class RxBus {

    private static volatile RxBus instance = null;
    private Relay relay;
    private WeakHashMap<Object, CompositeDisposable> disposables;

    /**
     * Double-checked locking on the volatile field creates one instance even when several threads
     * call this first at once.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    private RxBus() {
        // Serializing lets post run on several threads while consumers still receive events one at
        // a time.
        this.relay = PublishRelay.create().toSerialized();
        this.disposables = new WeakHashMap<>();
    }

    public void post(Object event){
        relay.accept(event);
    }

    private void addDisposable(Object target, Disposable disposable) {
        CompositeDisposable compositeDisposable;
        if (disposables.get(target) != null) {
            compositeDisposable = disposables.get(target);
        } else {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
        // Putting back an existing group changes nothing; the put matters for a newly created
        // group.
        disposables.put(target, compositeDisposable);
    }

    public <T> void subscribe(Object target, Class<T> type, Consumer<? super T> consumer) {
        // Only events whose class is exactly the requested type reach the consumer;
        // subclasses of that type are not delivered.
        addDisposable(target,
                relay
                .filter(event -> isExactClass(type,event))
                .map(type::cast)
                .subscribe(consumer));
    }

    private static boolean isExactClass(Class<?> desired, Object event) {
        return event.getClass().equals(desired);
    }


    /**
     * clear disposes every subscription of the target; a later subscribe starts a new group.
     */
    public void unsubscribe(Object target) {
        CompositeDisposable compositeDisposable = disposables.remove(target);
        if (compositeDisposable != null) compositeDisposable.clear();
    }

}
