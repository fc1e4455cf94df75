package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** androidx.appcompat.widget.AppCompatEditText under the name the code uses. */
public class j_2 extends AppCompatEditText {
    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
