package provider;

/** javax.inject.Provider under the name the code uses. */
public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
