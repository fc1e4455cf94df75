package e;

/** dagger.MembersInjector under the name the code uses. */
public interface b_2<T> extends dagger.MembersInjector<T> {
}
