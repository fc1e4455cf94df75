/*
 * Holds three string resource ids for a tag manager preview dialog's button, message and title;
 * the class cannot be instantiated.
 */
package com.google.android.gms.tagmanager.impl;

public final class R_2 {

    private R_2() {}

    public static final class string {
        public static final int tagmanager_preview_dialog_button;
        public static final int tagmanager_preview_dialog_message;
        public static final int tagmanager_preview_dialog_title;

        private string() {}

        static {
            // Assigned in the static block rather than inline, so these fields are not
            // compile-time constants and are not copied into callers' code.
            tagmanager_preview_dialog_button = 2131952036;
            tagmanager_preview_dialog_message = 2131952037;
            tagmanager_preview_dialog_title = 2131952038;
        }
    }
}
