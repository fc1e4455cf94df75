package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** androidx.appcompat.widget.AppCompatTextView under the name the code uses. */
public class P_2 extends AppCompatTextView {
    public P_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
