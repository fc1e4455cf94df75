package app.injection;

/** dagger.MembersInjector under the name the dashboard's injector implements. */
public interface Injector<T> extends dagger.MembersInjector<T> {
}
