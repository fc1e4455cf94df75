package b2;

/** kotlin.internal.PlatformImplementations under the name the code uses (addSuppressed). */
public class a_2 {
    /** PlatformImplementations.addSuppressed. */
    public void a(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
