package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

/** androidx.appcompat.app.AppCompatActivity under the name the code uses. */
public abstract class c_2 extends AppCompatActivity {

    /** setSupportActionBar */
    public void t2(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportActionBar */
    public Bar l2() {
        return new Bar(getSupportActionBar());
    }

    /** androidx.appcompat.app.ActionBar under the names the code calls. */
    public static final class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** setDisplayShowTitleEnabled */
        public void s(boolean show) {
            bar.setDisplayShowTitleEnabled(show);
        }
    }
}
