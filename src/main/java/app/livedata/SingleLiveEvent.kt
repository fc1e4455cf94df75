package app.livedata

import androidx.collection.ArraySet
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * A LiveData that wraps every observer so that it is only notified of a value
 * set after it was marked pending, so each set value is delivered once per observer.
 */
class SingleLiveEvent<T> : LiveData<T>() {
    private val observers = ArraySet<Any>()

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>,
    ) {
        // A fresh wrapper is made per call, so registering one observer twice tracks two wrappers.
        val wrappedObserver = ObserverWrapper(observer)
        observers.add(wrappedObserver)
        super.observe(owner, wrappedObserver)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrappedObserver = ObserverWrapper(observer)
        observers.add(wrappedObserver)
        super.observeForever(wrappedObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        if (observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        // The caller may pass the original observer; find and remove its wrapper
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next() as ObserverWrapper<T>
            // Stops at the first wrapper holding this observer.
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    /**
     * Wrappers are flagged before super.setValue dispatches; flagging afterwards would make every
     * wrapper drop this value.
     */
    public override fun setValue(t: T?) {
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next() as ObserverWrapper<T>
            wrapper.markPending()
        }
        super.setValue(t)
    }

    private class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {

        /**
         * Starts false, so the value LiveData replays to a newly added observer is skipped.
         */
        private var pending = false

        override fun onChanged(t: T?) {
            if (pending) {
                // Cleared before forwarding, so each value reaches this observer at most once.
                pending = false
                observer.onChanged(t)
            }
        }

        fun markPending() {
            pending = true
        }
    }
}
