/*
 * A linear RecyclerView layout manager, built from XML attributes, that always reports support for
 * predictive item animations.
 */
package gr.dorberen.utils.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class AnimatedLinearLayoutManager extends LinearLayoutManager {

    public AnimatedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
