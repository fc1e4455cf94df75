/*
 * Dagger members-injection helper that writes the gson field of any DeepLinkActivity, so it must
 * run before that activity reads gson.
 */
package gr.dorberen.ui.linking;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Members injector of the push link activity: writes the Gson its DeepLinkActivity reads.
 */
public abstract class PushLinkActivityInjector implements MembersInjector {

    public static void injectGson(DeepLinkActivity instance, Gson gson) {
        instance.gson = gson;
    }
}
