package injection;

import dagger.android.AndroidInjector;

/** dagger.android.AndroidInjector under the name the base screens use. */
public interface InstanceInjector extends AndroidInjector<Object> {
}
