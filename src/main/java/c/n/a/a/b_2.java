package c.n.a.a;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** androidx.interpolator.view.animation.FastOutSlowInInterpolator under the name the code uses. */
public class b_2 extends FastOutSlowInInterpolator {
}
