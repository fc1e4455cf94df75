/*
 * Keeps the local inbox database for the current tracking ID in step with the server and offers
 * reads, deletes and opens of stored messages. getMessagesFromPribeLix queues a sync on a
 * single-thread executor, so syncs run one after another. Each sync either answers from the
 * database when the last sync for the same tracking ID is recent enough, or sends an MD5 of the
 * stored messages with a state request and reconciles the returned list. Reconciliation downloads
 * new messages, deletes local ones the server no longer lists, aligns read flags both ways and
 * repeats deletions the user made locally. The sync thread waits on a latch until the response
 * handler has been called or skipped, and only then records the sync date and tracking ID that
 * later calls compare against.
 */
package com.pribelix.android.sdk.inbox;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.content.inbox.DatabaseHandler;
import com.pribelix.android.sdk.internal.content.inbox.GetInboxMessageResponseHandler;
import com.pribelix.android.sdk.internal.content.inbox.GetMessagesResponseHandler;
import com.pribelix.android.sdk.internal.content.inbox.InboxInfo;
import com.pribelix.android.sdk.internal.content.inbox.InboxService;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.internal.tracking.event.EventService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides access to rich content messages for the active tracking ID.
 */
public class InboxUtility {
    /**
     * One thread means queued syncs run in call order and never overlap, so trackingIdFromLastSync
     * is read and written by one sync at a time.
     */
    private final ExecutorService syncService = Executors.newFixedThreadPool(1);

    protected Context context;
    protected Settings settings;
    protected InboxInfo inboxInfo;
    protected InboxService inboxService;
    protected ConfigService configService;
    protected EventService eventService;

    /**
     * Tracking ID of the last completed sync; together with the stored sync date it decides
     * whether a request can be answered from the database.
     */
    private String trackingIdFromLastSync;

    protected InboxUtility(Context context, InboxInfo inboxInfo, Settings settings, InboxService inboxService,
                           ConfigService configService, EventService eventService) {
        this.context = context;
        this.inboxInfo = inboxInfo;
        this.settings = settings;
        this.inboxService = inboxService;
        this.configService = configService;
        this.eventService = eventService;
    }

    private void getMessagesFromPribeLixAsync(final InboxMessagesResponseHandler responseHandler, final String trackingId) {
        // Cache path: results are posted to the main thread and the sync date is left unchanged,
        // so the window keeps counting from the last real sync.
        if (isReturningLocalDatabaseResult(trackingId)) {

            if (responseHandler != null) {
                DatabaseHandler db = new DatabaseHandler(context);
                final List<InboxMessage> inboxMessages = db.getAllMessages(trackingId);
                db.close();

                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        responseHandler.onSuccess(inboxMessages);
                    }
                });
            }
        } else {
            // The failure and success paths below count this down once the handler has been called
            // or skipped; the await further down holds this thread, and so the next queued sync,
            // until then.
            final CountDownLatch syncLatch = new CountDownLatch(1);

            // The hash of what is stored is sent with the state request below.
            String hash = getTableHash(trackingId);

            Logger.d("DB Hash is: " + hash);

            GetMessagesResponseHandler getMessagesResponseHandlerForSync = new GetMessagesResponseHandler() {

                @Override
                public void onFailure(String errorMessage) {
                    if(responseHandler != null) {
                        responseHandler.onFailure(errorMessage);
                    }
                    syncLatch.countDown();
                }

                @Override
                public void onSuccess(List<JSONObject> toUpdate) {
                    final DatabaseHandler db = new DatabaseHandler(context);

                    try {
                        // A null list skips reconciliation and returns the stored messages
                        // unchanged, on whichever thread delivered this callback.
                        if (toUpdate == null) {
                            if (responseHandler != null) {
                                responseHandler.onSuccess(db.getAllMessages(trackingId));
                            }
                            syncLatch.countDown();
                        } else {
                            // Starts as every stored remote id; ids the server still lists are
                            // removed in handleMessageFromServer, so what remains after the loop
                            // is deleted locally.
                            List<Long> dbIdsToDelete = db.getAllRemoteIds(trackingId);
                            JSONObject flaggedDeletions = new JSONObject();

                            // One count per server entry, released either at once or when that
                            // entry's download succeeds or fails. With 5 entries of which 2 are
                            // new, 3 counts are released in the loop and 2 in download callbacks.
                            final CountDownLatch messageDownloadLatch = new CountDownLatch(toUpdate.size());

                            for (JSONObject json : toUpdate) {
                                handleMessageFromServer(db, dbIdsToDelete, flaggedDeletions, json, messageDownloadLatch);
                            }

                            for (Long remoteId : dbIdsToDelete) {
                                InboxMessage message = db.getMessageUsingRemoteId(remoteId, trackingId);
                                db.deleteMessage(message);
                            }

                            if (responseHandler != null) {
                                // On the main thread the wait moves into an AsyncTask so the main
                                // looper is not blocked; onPostExecute then delivers the result on
                                // the main thread.
                                if (Looper.getMainLooper().equals(Looper.myLooper())) {
                                    new AsyncTask<Void, Void, Integer>() {
                                        @Override
                                        protected Integer doInBackground(Void... params) {
                                            try {
                                                // Waits at most 30 seconds for downloads; after
                                                // that, or on interrupt, the handler gets whatever
                                                // is stored by then.
                                                messageDownloadLatch.await(30, TimeUnit.SECONDS);
                                            } catch (InterruptedException ignored) {
                                            }

                                            return 0;
                                        }

                                        @Override
                                        protected void onPostExecute(Integer integer) {
                                            super.onPostExecute(integer);

                                            // A new handler is opened because the outer db is
                                            // closed in the finally block, which can run before
                                            // onPostExecute.
                                            DatabaseHandler db = new DatabaseHandler(context);
                                            responseHandler.onSuccess(db.getAllMessages(trackingId));
                                            db.close();

                                            syncLatch.countDown();
                                        }
                                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    try {
                                        messageDownloadLatch.await(30, TimeUnit.SECONDS);
                                    } catch (InterruptedException ignored) {
                                    }

                                    DatabaseHandler freshDb = new DatabaseHandler(context);
                                    responseHandler.onSuccess(freshDb.getAllMessages(trackingId));
                                    freshDb.close();

                                    syncLatch.countDown();
                                }
                            } else {
                                syncLatch.countDown();
                            }

                            // Hands the ids re-deleted in this pass to InboxInfo for this tracking
                            // ID.
                            inboxInfo.setFlaggedDeletions(flaggedDeletions, trackingId);
                        }
                    } finally {
                        db.close();
                    }
                }

                // Unknown ids flagged by a local delete are deleted on the server again instead of
                // being downloaded; other unknown ids are fetched and stored; known ids are kept
                // and their read flags reconciled.
                private void handleMessageFromServer(DatabaseHandler db, List<Long> dbIdsToDelete, JSONObject flaggedDeletions, JSONObject json, final CountDownLatch messageDownloadLatch) {
                    boolean latchCountedDown = false;
                    try {
                        final long remoteId = json.getLong(InboxMessage.INBOX_JSON_MESSAGE_ID_KEY);
                        InboxMessage message = db.getMessageUsingRemoteId(remoteId, trackingId);

                        if (message == null) {
                            if (inboxInfo.isFlaggedForDeletion(remoteId, trackingId)) {
                                inboxService.deleteInboxMessage(remoteId, trackingId);
                                flaggedDeletions.put(Long.toString(remoteId), true);
                            } else {
                                inboxService.getInboxMessage(remoteId, trackingId, new GetInboxMessageResponseHandler() {
                                    @Override
                                    public void onFail() {
                                        messageDownloadLatch.countDown();
                                    }

                                    @Override
                                    public void onSuccess(InboxMessage message) {
                                        DatabaseHandler innerDB = new DatabaseHandler(context);

                                        try {
                                            innerDB.addMessage(message, trackingId);
                                        } finally {
                                            innerDB.close();
                                            messageDownloadLatch.countDown();
                                        }
                                    }
                                });

                                // The download callback now owns this entry's countdown, so the
                                // checks below skip it.
                                latchCountedDown = true;
                            }
                        } else {
                            // getMessageId returns a long, which boxes to Long, so the list
                            // removes by value rather than by index.
                            dbIdsToDelete.remove(message.getMessageId());

                            // A read flag from the server is applied locally; if the server says
                            // unread but the local copy is read, the read state is pushed to the
                            // server instead.
                            if (json.getInt("read") != 0) {
                                db.setMessageAsRead(message);
                            } else if (message.isReadStatus()) {
                                inboxService.updateMessageReadStatus(remoteId, trackingId);
                            }
                        }

                        // The download callback counts down for messages fetched from the server
                        if (!latchCountedDown) {
                            messageDownloadLatch.countDown();
                        }
                    } catch (JSONException e) {
                        Logger.e("PribeLix-InboxUtility: ", "JSON Error in GetState", e);
                        // A malformed entry still releases its count, so the wait does not sit out
                        // its full timeout.
                        if (!latchCountedDown) {
                            messageDownloadLatch.countDown();
                        }
                    }
                }
            };

            // Starts the state request; the callback above releases syncLatch.
            inboxService.getInboxState(hash, 0, new ArrayList<JSONObject>(), trackingId, getMessagesResponseHandlerForSync);

            try {
                // No timeout here, so this thread waits for the callback however long it takes.
                syncLatch.await();
            } catch (InterruptedException e) {
                Logger.w("InterruptedException thrown when getting the Inbox state:" + e);
            }

            // Recorded even after a failure or interrupt, so another request within the time limit
            // for the same tracking ID gets the database result.
            settings.setInboxSyncDate(new Date());
            trackingIdFromLastSync = trackingId;
        }
    }

    /**
     * Hashes the JSON text of the stored messages for this tracking ID.
     */
    private String getTableHash(String trackingId) {
        DatabaseHandler db = new DatabaseHandler(context);
        JSONObject dbMessages = db.getAllForHash(trackingId);
        db.close();

        Logger.d("PribeLix-InboxUtility: ", "GetState JSON String: " + dbMessages.toString());

        return md5(dbMessages.toString());
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes, or null if MD5 is
     * unavailable. Each byte gives two digits: for 0xA3 the high nibble 10 gives 'a' and the low
     * nibble 3 gives '3'.
     */
    private String md5(String md5) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(md5.getBytes());
            byte[] array = md.digest();
            StringBuilder hexString = new StringBuilder(2 * array.length);
            for (byte anArray : array) {
                hexString.append(Character.forDigit((anArray & 0xF0) >> 4, 16));
                hexString.append(Character.forDigit((anArray & 0x0F), 16));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Logger.e("PribeLix-InboxUtility: ", "Error Generating MD5", e);
        }
        return null;
    }

    /**
     * Deletes on the server and locally, then flags the id so a later sync that still lists it
     * deletes it on the server again rather than downloading it; lastly logs a Delete event with
     * the message's phash.
     */
    public void deleteMessageFromDB(InboxMessage message) {
        String trackingId = settings.getTrackingId();
        DatabaseHandler db = new DatabaseHandler(context);
        inboxService.deleteInboxMessage(message.getMessageId(), trackingId);
        db.deleteMessage(message);
        db.close();
        inboxInfo.flagForDeletion(message.getMessageId(), trackingId);
        eventService.registerEvent("Delete", "Rich Message Deleted", message.getPhash());
    }

    public List<InboxMessage> getAll() {
        DatabaseHandler db = new DatabaseHandler(context);
        List<InboxMessage> inboxMessages = db.getAllMessages(settings.getTrackingId());
        db.close();

        return inboxMessages;
    }

    /**
     * Marks the newest message as read as a side effect and returns its local row id, or -1 when
     * none is stored.
     */
    public int getLatestMessageId() {
        DatabaseHandler db = new DatabaseHandler(context);
        InboxMessage message = db.getLatestMessage(settings.getTrackingId());

        if (message == null) {
            db.close();
            Logger.w("No messages found for current tracking ID - returning -1");
            return -1;
        }

        db.setMessageAsRead(message);
        db.close();
        return message.getLocalDbId();
    }

    public InboxMessage getMessageForDisplay(int localDbId) {
        DatabaseHandler db = new DatabaseHandler(context);
        InboxMessage message = db.getMessage(localDbId);
        db.close();

        return message;
    }

    /**
     * The tracking ID is read now, so a queued sync keeps the ID current at call time even if
     * settings change before it runs.
     */
    public void getMessagesFromPribeLix(final InboxMessagesResponseHandler responseHandler) {
        final String trackingId = settings.getTrackingId();
        syncService.execute(new Runnable() {
            @Override
            public void run() {
                getMessagesFromPribeLixAsync(responseHandler, trackingId);
            }
        });
    }

    public String getTableHash() {
        return getTableHash(settings.getTrackingId());
    }

    public int getUnreadCount() {
        DatabaseHandler db = new DatabaseHandler(context);
        int unreadCount = db.getUnreadCount(settings.getTrackingId());
        db.close();

        return unreadCount;
    }

    /**
     * With the default 60-second limit, a sync 45 seconds ago for the same ID gives true and one
     * 60 seconds ago gives false; integer division makes 59.9 seconds count as 59.
     */
    protected boolean isReturningLocalDatabaseResult(String trackingId) {
        if(!trackingId.equals(trackingIdFromLastSync)) {
            return false;
        }

        Date inboxSyncDate = settings.getInboxSyncDate();

        if(inboxSyncDate == null) {
            return false;
        }

        long limit = configService.integerValue(ConfigService.ConfigServiceType.INBOX, "sync_time_limit_s", 60);

        return (new Date().getTime() - inboxSyncDate.getTime()) / 1000L < limit;
    }

    public void openMessage(InboxMessage message) {
        openMessage(message, null);
    }

    /**
     * A null extra label leaves two spaces, as in "Rich  Message Opened"; "Push" gives "Rich Push
     * Message Opened".
     */
    protected void openMessage(InboxMessage message, String additionalEventLabel) {
        inboxService.updateMessageReadStatus(message.getMessageId(), settings.getTrackingId());

        if(additionalEventLabel == null) {
            additionalEventLabel = "";
        }

        String eventLabel, eventCategory;

        // Uses the flag from before this open, so the first open logs Read and later ones Re-Read.
        if(message.isReadStatus()) {
            eventLabel = "Rich " + additionalEventLabel + " Message Re-Read";
            eventCategory = "Re-Read";
        } else {
            eventLabel = "Rich " + additionalEventLabel + " Message Opened";
            eventCategory = "Read";
        }

        settings.setPhash(message.getPhash());
        eventService.registerEvent(eventCategory, eventLabel);

        DatabaseHandler db = new DatabaseHandler(context);
        int updatedRows = db.setMessageAsRead(message);
        db.close();

        // The in-memory flag changes only when the database row was actually updated.
        if(updatedRows > 0) {
            message.setIsReadStatus(true);
        }
    }

    public void removeExpiredMessages() {
        DatabaseHandler db = new DatabaseHandler(context);
        db.deleteAllExpiredMessages(settings.getTrackingId());
        db.close();
    }
}
