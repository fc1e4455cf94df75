package androidx.fragment.app;

/** androidx.fragment.app.Fragment under the name the code uses. */
public class j_2 extends Fragment {
}
