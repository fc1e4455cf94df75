package injector;

import dagger.android.AndroidInjector;

/** dagger.android.AndroidInjector under the name the code uses. */
public interface Injector<T> extends AndroidInjector<T> {

    interface Builder<T> extends AndroidInjector.Factory<T> {
    }
}
