package androidx.fragment.app;

/** androidx.fragment.app.FragmentStatePagerAdapter under the name the code uses. */
public abstract class F_2 extends FragmentStatePagerAdapter {
    public F_2(FragmentManager fm) {
        super(fm);
    }
}
