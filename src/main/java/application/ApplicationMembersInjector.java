/*
 * Stores the dagger.Lazy itself in the application's inboxManager field, so the InboxManager is
 * built only when it is first taken from it.
 */
package application;

import app.inbox.InboxManager;
import dagger.Lazy;
import gr.dorberen.OpappApplication;

/** Members injector of the application: its inbox manager, handed in lazily. */
public final class ApplicationMembersInjector {
    private ApplicationMembersInjector() {
    }

    public static void injectInboxManager(OpappApplication instance, Lazy<InboxManager> inboxManager) {
        instance.inboxManager = inboxManager;
    }
}
