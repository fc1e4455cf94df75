package inbox;

import app.glide.RxBus;
import app.jalvedor.TypefaceCache;
import gr.dorberen.ui.inbox.InboxActivity;

/** Members injector of InboxActivity: its view-model factory, bus and fonts. */
public final class InboxActivityInjector {
    private InboxActivityInjector() {
    }

    public static void injectViewModelFactory(InboxActivity instance, InboxViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void injectEventBus(InboxActivity instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }

    public static void injectTypefaceCache(InboxActivity instance, TypefaceCache typefaceCache) {
        instance.mFontManager = typefaceCache;
    }
}
