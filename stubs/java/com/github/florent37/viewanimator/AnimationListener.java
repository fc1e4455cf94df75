/* Stand-in for com.github.florent37:viewanimator (not served by the registry): called members only. */
package com.github.florent37.viewanimator;

/** Callbacks at the start and the end of an animation. */
public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
