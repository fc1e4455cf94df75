/*
 * Builds the inbox parts by hand. Each mapper method returns a new mapper on every call, and
 * inboxManager wires four mappers and the preferences into one InboxManager. The shared instance
 * sits in the public static field, so callers reach the factory without constructing one.
 */
package app.di;

import app.inbox.InboxManager;
import app.inbox.mapper.DeleteInboxMessageMapper;
import app.inbox.mapper.InboxCountMapper;
import app.inbox.mapper.InboxMapper;
import app.inbox.mapper.ReadInboxMessageMapper;
import app.jalvedor.AppPreferences;

/**
 * The inbox module: builds the four inbox mappers and the InboxManager that the inbox providers
 * hand out.
 */
public final class ActionResolver {

    public static final ActionResolver actionFactory = new ActionResolver();

    public InboxMapper inboxMapper() {
        return new InboxMapper();
    }

    public DeleteInboxMessageMapper deleteInboxMapper() {
        return new DeleteInboxMessageMapper();
    }

    public ReadInboxMessageMapper readInboxMapper() {
        return new ReadInboxMessageMapper();
    }

    public InboxCountMapper inboxCountMapper() {
        return new InboxCountMapper();
    }

    /**
     * The caller supplies the mappers, so the same mapper objects can also go elsewhere; this
     * method keeps no reference of its own.
     */
    public InboxManager inboxManager(AppPreferences preferences, InboxMapper inboxMapper,
                                     DeleteInboxMessageMapper deleteMapper,
                                     ReadInboxMessageMapper readMapper, InboxCountMapper countMapper) {
        return new InboxManager(preferences, inboxMapper, deleteMapper, readMapper, countMapper);
    }
}
