/*
 * The nested classes mirror the layout of an R class, so SDK code writing
 * AppResources.drawable.icon_locpush_small gets the app's own resource id.
 */
package com.landevan.locpush;

import gr.dorberen.R;

/**
 * The SDK's resource ids (its R class under the name the code uses), held in the app's resources.
 */
final class AppResources {
    private AppResources() {
    }

    static final class color {
        static final int orange = R.color.locpush_orange;
    }

    static final class drawable {
        static final int icon_locpush_small = R.drawable.icon_locpush_small;
        static final int icon_locpush_large = R.drawable.icon_locpush_large;
    }

    static final class string {
        static final int app_name = R.string.app_name;
    }
}
