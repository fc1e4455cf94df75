package androidx.lifecycle;

/** androidx.lifecycle.ViewModel under the name the code uses. */
public abstract class K_2 extends ViewModel {
}
