package androidx.core.content;

/** androidx.core.content.ContextCompat under the name the code uses. */
public class a_2 extends ContextCompat {
    protected a_2() {
    }
}
