package injection;

/** dagger.MembersInjector under the name the code uses. */
public interface Injector<T> extends dagger.MembersInjector<T> {
}
