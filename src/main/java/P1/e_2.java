package P1;

import android.view.View;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

/** com.github.florent37.viewanimator.ViewAnimator under the name the code uses. */
public final class e_2 {
    private final ViewAnimator real;

    private e_2(ViewAnimator real) {
        this.real = real;
    }

    /** ViewAnimator.animate. */
    public static a h(View... views) {
        return new a(ViewAnimator.animate(views));
    }

    /** ViewAnimator.cancel. */
    public void i() {
        real.cancel();
    }

    /** AnimationBuilder under the names the code uses. */
    public static final class a {
        private final AnimationBuilder real;

        a(AnimationBuilder real) {
            this.real = real;
        }

        /** backgroundColor. */
        public a e(int... colors) {
            real.backgroundColor(colors);
            return this;
        }

        /** duration. */
        public a i(long duration) {
            real.duration(duration);
            return this;
        }

        /** startDelay. */
        public a x(long startDelay) {
            real.startDelay(startDelay);
            return this;
        }

        /** fadeIn. */
        public a j() {
            real.fadeIn();
            return this;
        }

        /** fadeOut. */
        public a k() {
            real.fadeOut();
            return this;
        }

        /** alpha. */
        public a t(float... alpha) {
            real.alpha(alpha);
            return this;
        }

        /** width. */
        public a A(float... width) {
            real.width(width);
            return this;
        }

        /** dp. */
        public a h() {
            real.dp();
            return this;
        }

        /** decelerate. */
        public a z() {
            real.decelerate();
            return this;
        }

        /** onStart. */
        public a p(Runnable listener) {
            real.onStart(listener::run);
            return this;
        }

        /** onStop. */
        public a q(Runnable listener) {
            real.onStop(listener::run);
            return this;
        }

        /** start. */
        public e_2 w() {
            return new e_2(real.start());
        }
    }
}
