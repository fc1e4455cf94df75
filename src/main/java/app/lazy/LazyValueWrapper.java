/*
 * Wraps a ValueSource and forwards getValue straight to it, also holding a Task given at
 * construction, which LazyImplKt passes as null.
 */
package app.lazy;

import app.tasks.Task;

final class LazyValueWrapper<T> implements ValueSource<T>, Wrapper {

    private final ValueSource<T> delegate;
    private final Task lock;


    public LazyValueWrapper(ValueSource<T> delegate, Task lock) {
        this.lock = lock;
        this.delegate = delegate;
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }
}
