package gr.dorberen.app_common;

/**
 * R of the app's common resource module, in the shape aapt gives a library package. Its attributes
 * are the custom drawable states a live draw ball (LiveDrawItemView) merges by number: kino bonus,
 * dummy kino bonus, dummy winning.
 */
public final class R {
    public static final class attr {
        public static final int swf_odd = 0x7f0403c1;
        public static final int swf_even = 0x7f0403c2;
        public static final int swf_draw = 0x7f0403c3;
    }
}
