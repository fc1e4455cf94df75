/*
 * Declares the app component as a raw AndroidInjector, together with its builder, which takes the
 * Application before build creates the component.
 */
package di;

import android.app.Application;

import dagger.android.AndroidInjector;

/**
 * The application's component as the application builds it; AppComponentImpl is its hand-held
 * implementation. Raw, as the implementation overrides inject(Object).
 */
public interface AppComponent extends AndroidInjector {

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
