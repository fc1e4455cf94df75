/*
 * Implementers supply only injector(), and the default androidInjector() returns it, so both
 * methods reach one injector unless androidInjector is overridden.
 */
package injection;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/** dagger.android.HasAndroidInjector under the name the base screens use; injector() is androidInjector(). */
public interface HasInjector extends HasAndroidInjector {

    InstanceInjector injector();

    @Override
    default AndroidInjector<Object> androidInjector() {
        return injector();
    }
}
