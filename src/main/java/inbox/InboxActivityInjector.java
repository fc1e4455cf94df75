/*
 * Static setters that each assign one dependency straight to an InboxActivity field; they hold no
 * state, may run in any order, and the fields stay unset until they are called.
 */
package inbox;

import app.glide.RxBus;
import app.jalvedor.TypefaceCache;

import gr.dorberen.ui.inbox.InboxActivity;

import dagger.MembersInjector;

/**
 * Writes the inbox screen's dependencies into its fields, before the view model is first read.
 */
public abstract class InboxActivityInjector implements MembersInjector {

    public static void injectViewModelFactory(InboxActivity instance, InboxViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void injectTypefaceCache(InboxActivity instance, TypefaceCache typefaceCache) {
        instance.mFontManager = typefaceCache;
    }

    public static void injectEventBus(InboxActivity instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }
}
