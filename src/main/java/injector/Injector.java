package injector;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/** dagger.MembersInjector under the name the code uses; its Builder is AndroidInjector's factory. */
public interface Injector<T> extends MembersInjector<T> {

    interface Builder<T> extends AndroidInjector.Factory<T> {
    }
}
