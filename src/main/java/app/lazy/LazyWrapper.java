/*
 * Holds a Source delegate and a Task given at construction; LazyImplKt creates it with a null
 * Task.
 */
package app.lazy;

import app.tasks.Task;

final class LazyWrapper<T> implements Source<T>, Wrapper {

    private final Source<T> delegate;
    private final Task lock;


    public LazyWrapper(Source<T> delegate, Task lock) {
        this.lock = lock;
        this.delegate = delegate;
    }


}
