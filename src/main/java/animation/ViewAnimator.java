package animation;

import android.view.View;

import com.github.florent37.viewanimator.AnimationBuilder;

/** com.github.florent37.viewanimator.ViewAnimator under the name the code uses. */
public class ViewAnimator extends com.github.florent37.viewanimator.ViewAnimator {
    public static AnimationBuilder animate(View... views) {
        return com.github.florent37.viewanimator.ViewAnimator.animate(views);
    }
}
