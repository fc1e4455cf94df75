package androidx.fragment.app;

/** androidx.fragment.app.FragmentPagerAdapter under the name the code uses. */
public abstract class C_2 extends FragmentPagerAdapter {
    public C_2(FragmentManager fm) {
        super(fm);
    }

    /** getItem. */
    public abstract Fragment q(int position);

    /** getCount. */
    public abstract int c();

    /** getItemPosition. */
    public int d(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public final Fragment getItem(int position) {
        return q(position);
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final int getItemPosition(Object object) {
        return d(object);
    }
}
