package h0;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** butterknife.internal.DebouncingOnClickListener under the name the code uses; b() is doClick(). */
public abstract class b_2 extends DebouncingOnClickListener {
    @Override
    public final void doClick(View v) {
        b(v);
    }

    public abstract void b(View v);
}
