package androidx.transition;

/** androidx.transition.ChangeBounds under the name the code uses. */
public class c_2 extends ChangeBounds {
}
