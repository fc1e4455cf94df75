package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** androidx.appcompat.widget.AppCompatImageView under the name the code uses. */
public class l_2 extends AppCompatImageView {
    public l_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
