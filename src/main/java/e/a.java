package e;

/** dagger.Lazy under the name the code uses. */
public interface a<T> extends dagger.Lazy<T> {
}
