package binding;

/** dagger.internal.Factory under the name the code uses. */
public interface Provider<T> extends dagger.internal.Factory<T> {
}
