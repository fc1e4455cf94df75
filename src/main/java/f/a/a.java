package f.a;

/** javax.inject.Provider under the name the code uses. */
public interface a<T> extends javax.inject.Provider<T> {
}
