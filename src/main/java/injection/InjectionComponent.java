package injection;

import dagger.android.DaggerApplication;

/** dagger.android.DaggerApplication under the name the base component uses. */
public abstract class InjectionComponent extends DaggerApplication {
}
