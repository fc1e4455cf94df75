/*
 * Stores inbox messages in one SQLite table and reads them back, split by a tracking id so that
 * each customer's queries see only their own rows. Every public method opens the database through
 * the SQLiteOpenHelper base class, runs one insert, update, delete or query, and closes the
 * database before returning, so no connection is held between calls. Full-row reads all pass
 * through getInboxMessageFromDB, which depends on the order of the COLUMN_NAMES projection. Schema
 * changes drop and recreate the table, so an upgrade from an older version or any downgrade
 * discards all stored messages, images and read states.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pribelix.android.sdk.inbox.InboxMessage;
import com.pribelix.android.sdk.internal.log.Logger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inbox Database wrapper that contains all CRUD methods to manage
 * inbox messages
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * SQLite has no boolean type, so read_state holds these integers; addMessage always writes
     * FALSE, and the setMessageAs methods switch between the two values.
     */
    private static final int FALSE = 0;
    private static final int TRUE = 1;

    /**
     * Passed to the base class as the schema version; raising it makes the base class call
     * onUpgrade with the stored number, which then needs a matching case in that switch.
     */
    private static final InboxDatabaseVersion DATABASE_VERSION_CURRENT = InboxDatabaseVersion.VERSION_5;
    public static final String DATABASE_NAME = "rich_message_database";
    private static final String TABLE_NAME = "messages";

    //Column keys
    private static final String KEY_ID = "id";
    private static final String KEY_SUBJECT = "subject_line";
    private static final String KEY_TRACKING_ID = "tracking_id";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_LABEL = "button_label";
    private static final String KEY_URL = "button_url";
    private static final String KEY_CARD_IMAGE_URL = "card_image_url";
    private static final String KEY_CARD_BACKGROUND_COLOR = "card_background_color";
    private static final String KEY_CARD_FOREGROUND_COLOR = "card_foreground_color";
    private static final String KEY_REMOTE_MSG_ID = "remote_message_id";
    private static final String KEY_PHASH = "phash";
    private static final String KEY_READ = "read_state";
    private static final String KEY_EXPIRATION = "expire_at";
    private static final String KEY_CREATED = "created_at";
    private static final String KEY_CARD_IMAGE = "card_image";
    private static final String KEY_METADATA = "metadata";

    /**
     * Projection used by every full-row query; getInboxMessageFromDB reads by position, so index 0
     * is id, 9 the remote id, 11 read state, 12 expiry, 13 created and 15 metadata. Reordering
     * this array without changing those indexes would put values into the wrong fields.
     */
    private static final String[] COLUMN_NAMES = new String[]{KEY_ID, KEY_TRACKING_ID, KEY_SUBJECT, KEY_CONTENT, KEY_LABEL,
            KEY_URL, KEY_CARD_IMAGE_URL, KEY_CARD_BACKGROUND_COLOR, KEY_CARD_FOREGROUND_COLOR, KEY_REMOTE_MSG_ID,
            KEY_PHASH, KEY_READ, KEY_EXPIRATION, KEY_CREATED, KEY_CARD_IMAGE, KEY_METADATA};

    /**
     * No cursor factory is passed, so queries return the default cursor type; the database file is
     * opened only when a get...Database call first needs it.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION_CURRENT.versionNumber);
    }

    /**
     * Drops all Inbox database tables in the event of a database migration.
     */
    private void dropTables(SQLiteDatabase db) {
        // IF EXISTS keeps this from failing when the table was never created, so it can run
        // whatever the old schema was.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }

    /**
     * Utility method to parse database cursor data in to an inbox message model.
     */
    private InboxMessage getInboxMessageFromDB(Cursor cursor) throws JSONException {
        // Metadata is optional: a NULL column gives a null JSONObject, while text that is not
        // valid JSON throws JSONException out to the calling query. Column 1 (tracking id) and
        // column 14 (image blob) are not passed to the model; the image is read separately by
        // loadImageForMessage.
        JSONObject metadataObject = cursor.getString(15) != null ? new JSONObject(cursor.getString(15)) : null;
        return new InboxMessage(
                cursor.getInt(0), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getString(5), cursor.getString(6),
                cursor.getString(7), cursor.getString(8), cursor.getLong(9),
                cursor.getString(10), cursor.getInt(11), cursor.getInt(12),
                cursor.getInt(13), metadataObject
        );
    }

    /**
     * Every older schema is replaced wholesale rather than altered, so existing messages, images
     * and read states are lost.
     */
    private void upgradeToVersion5(SQLiteDatabase db) {
        dropTables(db);
        onCreate(db);
    }

    /**
     * Stores a PNG of the bitmap in the card_image column of the row whose id equals the message's
     * local id. The message must already have been inserted; if no row matches, the update changes
     * nothing.
     */
    public void addImageToMessage(InboxMessage message, Bitmap bitmap) {
        SQLiteDatabase db = this.getWritableDatabase();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 70 does not change the encoded bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);

        ContentValues cv = new ContentValues();
        cv.put(KEY_CARD_IMAGE, stream.toByteArray());

        if (db != null) {
            db.update(TABLE_NAME, cv, KEY_ID + " = ?", new String[]{String.valueOf(message.getLocalDbId())});
            db.close();
        }
    }

    /**
     * Add a message to the database and simultaneously
     * set it's trackingId value to one passed in.
     *
     * @param message    message to add
     * @param trackingId to add alongside the message
     */
    public void addMessage(InboxMessage message, String trackingId) {
        if (message == null) {
            Logger.w("Attempted to add a null message to the database!");
            return;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        // The model gives milliseconds but the table stores whole seconds, matching the
        // seconds-based comparison in deleteAllExpiredMessages; integer division drops the
        // remainder, so 90_500 ms becomes 90.
        long createdTime = message.getCreatedAt() /1000;
        long expiryTime = message.getExpiry() /1000;

        // KEY_ID is left out so SQLite assigns the next rowid as the local id, since that column
        // is INTEGER PRIMARY KEY.
        ContentValues values = new ContentValues();
        values.put(KEY_TRACKING_ID, trackingId);
        values.put(KEY_SUBJECT, message.getSubjectLine());
        values.put(KEY_CONTENT, message.getContentHtml());
        values.put(KEY_LABEL, message.getCtaButtonText());
        values.put(KEY_URL, message.getCtaButtonUrl());
        values.put(KEY_CARD_IMAGE_URL, message.getCardImageUrl());
        values.put(KEY_CARD_BACKGROUND_COLOR, message.getCardBackgroundColour());
        values.put(KEY_CARD_FOREGROUND_COLOR, message.getCardForegroundColour());
        values.put(KEY_REMOTE_MSG_ID, message.getMessageId());
        values.put(KEY_PHASH, message.getPhash());
        // A newly inserted row always starts unread; only setMessageAsRead changes it afterwards.
        values.put(KEY_READ, FALSE);
        values.put(KEY_CREATED, createdTime);
        values.put(KEY_EXPIRATION, expiryTime);

        // Without metadata the column stays NULL, which getInboxMessageFromDB turns back into a
        // null JSONObject.
        if (message.getMetadata() != null) {
            values.put(KEY_METADATA, message.getMetadata().toString());
        }

        if (db != null) {
            db.insert(TABLE_NAME, null, values);
            db.close();
        }
    }

    /**
     * Delete all expired messages inbox messages FOR THE CURRENT CUSTOMER (by tracking id)
     */
    public void deleteAllExpiredMessages(String trackingId) {
        Date date = new Date();
        // Current time in whole seconds, as text, to match the units written by addMessage.
        String time = (date.getTime() / 1000) + "";

        SQLiteDatabase db = this.getWritableDatabase();

        if (db != null) {
            // The column has INTEGER affinity, so SQLite compares the text argument numerically.
            // The test is strict, so a message expiring in this very second survives, while a row
            // stored with expiry 0 is always removed. Only rows of the given tracking id are
            // touched.
            db.delete(TABLE_NAME, KEY_EXPIRATION + " < ? AND " + KEY_TRACKING_ID + " = ?", new String[]{time, trackingId});
            db.close();
        }
    }

    public void deleteMessage(InboxMessage message) {
        if (message == null) {
            Logger.w("Attempted to delete a null message");
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();

        if (db != null) {
            // Deletes by local id alone, so the tracking id plays no part; a message whose id has
            // no row deletes nothing.
            db.delete(TABLE_NAME, KEY_ID + " = ?", new String[]{String.valueOf(message.getLocalDbId())});
            db.close();
        }
    }

    /**
     * Get a json object used to upload read states and deletes based on
     * ALL the users received notifications for this device
     * <pre>
     * {
     * notification: [
     *     {
     *         "id": 1004533262644042176,
     *         "read": 0
     *     },
     *     {
     *         "id": 1004533263888265216,
     *         "read": 1
     *     }
     * ]
     * }
     * </pre>
     */
    public JSONObject getAllForHash(String trackingId) {
        // Stays empty when no rows match or the database cannot be opened, so the result is then
        // {"notification": []}.
        JSONArray jsonArray = new JSONArray();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        if (db != null) {
            try {
                // Reads only the remote id and read state for this tracking id, with the largest
                // remote id first; each row becomes {"id": remoteId, "read": 0 or 1}.
                cursor = db.query(TABLE_NAME,
                        new String[]{KEY_REMOTE_MSG_ID, KEY_READ},
                        KEY_TRACKING_ID + " = ?",
                        new String[]{trackingId},
                        null, null, KEY_REMOTE_MSG_ID + " DESC");
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // A failure while building one entry is printed and that row is skipped,
                        // so the remaining rows still reach the array.
                        try {
                            JSONObject object = new JSONObject();
                            object.put("id", cursor.getLong(0));
                            object.put("read", cursor.getInt(1));
                            jsonArray.put(object);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                // Cursor and database are closed even if the query throws, which keeps each call's
                // open and close paired.
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        }

        JSONObject root = new JSONObject();

        try {
            root.put("notification", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root;
    }

    /**
     * Get all messages in the database that are valid for the hash passed in
     */
    public List<InboxMessage> getAllMessages(String trackingId) {
        // Returned empty when nothing matches or the database cannot be opened.
        List<InboxMessage> items = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        if (db != null) {
            try {
                // Newest creation time first; messages created in the same second are ordered by
                // remote id, largest first.
                cursor = db.query(TABLE_NAME, COLUMN_NAMES,
                        KEY_TRACKING_ID + " = ?",
                        new String[]{trackingId}, null, null,
                        KEY_CREATED + " DESC, " + KEY_REMOTE_MSG_ID + " DESC");
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            InboxMessage inboxItem = getInboxMessageFromDB(cursor);
                            items.add(inboxItem);
                        }
                        while (cursor.moveToNext());
                    }
                }
            } catch (JSONException e) {
                // A row with malformed metadata ends the loop, so only the messages read before it
                // are returned.
                Logger.e("Malformed json:" + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        }
        return items;
    }

    /**
     * Get all remote IDs in the local database for this customer
     */
    public List<Long> getAllRemoteIds(String trackingId) {
        List<Long> remoteIds = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        if (db != null) {
            Cursor cursor = null;
            try {
                // Ordered by creation time, newest first, with one Long per row and duplicates
                // kept.
                cursor = db.query(TABLE_NAME, new String[]{KEY_REMOTE_MSG_ID},
                        KEY_TRACKING_ID + " = ?", new String[]{trackingId},
                        null, null, KEY_CREATED + " DESC");

                if (cursor.moveToFirst()) {
                    do {
                        remoteIds.add(cursor.getLong(0));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        }
        return remoteIds;
    }

    public InboxMessage getLatestMessage(String trackingId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        if (db != null) {
            try {
                // Uses the same filter and ordering as getAllMessages but keeps only the first
                // row. It returns null when the tracking id has no messages, when the database
                // cannot be opened, or when that row's metadata is malformed.
                cursor = db.query(TABLE_NAME, COLUMN_NAMES,
                        KEY_TRACKING_ID + " = ?", new String[]{trackingId}, null, null,
                        KEY_CREATED + " DESC," + KEY_REMOTE_MSG_ID + ' ' + "DESC");
                if (cursor != null && cursor.moveToFirst()) {
                    return getInboxMessageFromDB(cursor);
                }
            } catch (JSONException e) {
                Logger.e("Malformed json:" + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        }

        return null;
    }

    public InboxMessage getMessage(int msgDbId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        if (db != null) {
            try {
                // Looks up by local id alone, ignoring the tracking id, so any customer's row can
                // be returned; null when no row has that id.
                cursor = db.query(TABLE_NAME, COLUMN_NAMES,
                        KEY_ID + "=?", new String[]{String.valueOf(msgDbId)},
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return getInboxMessageFromDB(cursor);
                }
            } catch (JSONException e) {
                Logger.e("Malformed json:" + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        }
        return null;
    }

    public InboxMessage getMessageUsingRemoteId(long remoteId, String trackingId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        if (db != null) {
            try {
                // Both the remote id and the tracking id must match; with no ORDER BY, if several
                // rows match, the one SQLite returns first is used.
                cursor = db.query(TABLE_NAME, COLUMN_NAMES,
                        KEY_REMOTE_MSG_ID + "= ? AND " + KEY_TRACKING_ID + " = ?",
                        new String[]{String.valueOf(remoteId), trackingId},
                        null, null, null, null);
                // getCount runs the query; with at least one row, moveToFirst is certain to land
                // on a row.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    return getInboxMessageFromDB(cursor);
                }
            } catch (JSONException e) {
                Logger.e("Malformed json:" + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        }
        return null;
    }

    public int getUnreadCount(String trackingId) {

        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null) {
            // Counts unread rows by fetching only their ids and taking the cursor size. FALSE is
            // sent as the text "0", and the INTEGER affinity of read_state makes the comparison
            // numeric.
            Cursor cursor = db.query(TABLE_NAME, new String[]{KEY_ID},
                    KEY_READ + " = ? AND " + KEY_TRACKING_ID + " = ?", new String[] { Integer.toString(FALSE), trackingId}, null, null, null);

            // -1 means the cursor or database was unavailable, which callers can tell apart from a
            // real count of zero.
            int count = -1;
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
            }
            db.close();
            return count;
        }

        return -1;
    }

    /**
     * Returns the card image stored by addImageToMessage, or null when there is no row, the blob
     * is NULL, or decoding fails.
     */
    public Bitmap loadImageForMessage(InboxMessage message) {
        Bitmap bm = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        if (db != null) {
            try {
                cursor = db.query(TABLE_NAME, new String[]{KEY_CARD_IMAGE},
                        KEY_ID + "=?", new String[]{String.valueOf(message.getLocalDbId())},
                        null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    byte[] byteArray = cursor.getBlob(0);
                    if (byteArray != null) {
                        try {
                            BitmapFactory.Options o = new BitmapFactory.Options();
                            // inMutable asks BitmapFactory for a bitmap that callers can draw on
                            // or change.
                            o.inMutable = true;

                            // decodeByteArray returns null for bytes it cannot decode, and any
                            // exception is caught below, so both cases leave bm null.
                            bm = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, o);
                        } catch (Exception x) {
                            //leave bm = null
                        }
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        }
        return bm;
    }

    /**
     * Runs when the database file is first created and again after each drop in onUpgrade or
     * onDowngrade. IF NOT EXISTS makes a repeat call a no-op. Because id is INTEGER PRIMARY KEY,
     * it aliases SQLite's rowid and gets its value on insert.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        String CREATE_LINKS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_TRACKING_ID + " TEXT," +
                KEY_SUBJECT + " TEXT," +
                KEY_CONTENT + " TEXT," +
                KEY_LABEL + " TEXT," +
                KEY_URL + " TEXT," +
                KEY_CARD_IMAGE_URL + " TEXT," +
                KEY_CARD_BACKGROUND_COLOR + " TEXT," +
                KEY_CARD_FOREGROUND_COLOR + " TEXT," +
                KEY_REMOTE_MSG_ID + " INTEGER," +
                KEY_PHASH + " TEXT," +
                KEY_READ + " INTEGER," +
                KEY_EXPIRATION + " INTEGER," +
                KEY_CREATED + " INTEGER," +
                KEY_CARD_IMAGE + " BLOB," +
                KEY_METADATA + " TEXT" +
                ")";
        database.execSQL(CREATE_LINKS_TABLE);
    }

    /**
     * Any move to a lower version discards all rows and recreates the current schema rather than
     * converting the data.
     */
    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Logger.d("Downgrading Inbox database from " + oldVersion + " to version " + newVersion);
        dropTables(database);
        onCreate(database);
    }

    /**
     * The base class calls this only when the stored version is below DATABASE_VERSION_CURRENT.
     * Versions 1 to 4, and any number that fromInt does not recognise, are handled by dropping and
     * recreating the table. Raising the current version needs the previous current version added
     * as a case here; otherwise the switch matches nothing and the schema is left unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        InboxDatabaseVersion migrateDbFromVersion;
        migrateDbFromVersion = InboxDatabaseVersion.fromInt(oldVersion);
        Logger.d("Upgrading Inbox database from " + oldVersion + " to version " + newVersion);
        switch (migrateDbFromVersion) {
            case VERSION_UNKNOWN:
            case VERSION_1:
            case VERSION_2:
            case VERSION_3:
            case VERSION_4:
                upgradeToVersion5(database);
                break;
        }
    }

    /**
     * Mark a message as read in the local database.
     *
     * @return the number of rows affected
     */
    public int setMessageAsRead(InboxMessage message) {
        if (message == null) {
            Logger.w("Attempted to mark a null message as read");
            return -1;
        }
        // Updates by local id only: rowsAffected is 1 when that id exists and 0 when it does not,
        // while -1 means a null message or no database.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(KEY_READ, TRUE);

        if (db != null) {
            int rowsAffected = db.update(TABLE_NAME, cv, KEY_ID + " = ?", new String[]{String.valueOf(message.getLocalDbId())});
            db.close();
            return rowsAffected;
        } else {
            return -1;
        }
    }

    /**
     * Mark a message as unread in the local database.
     *
     * @return the number of rows affected
     */
    public int setMessageAsUnread(InboxMessage message) {
        if (message == null) {
            Logger.w("Attempted to mark a null message as unread");
            return -1;
        }
        // Mirror of setMessageAsRead that writes FALSE, with the same return values.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(KEY_READ, FALSE);

        if (db != null) {
            int rowsAffected = db.update(TABLE_NAME, cv, KEY_ID + " = ?", new String[]{String.valueOf(message.getLocalDbId())});
            db.close();
            return rowsAffected;
        } else {
            return -1;
        }
    }

    /**
     * The inbox database version numbers.
     */
    private enum InboxDatabaseVersion {
        VERSION_UNKNOWN(-1),
        VERSION_1(1),
        VERSION_2(2),
        VERSION_3(3),
        VERSION_4(4),
        VERSION_5(5);

        /**
         * The integer handed to SQLiteOpenHelper as the schema version.
         */
        final int versionNumber;

        InboxDatabaseVersion(int versionNumber) {
            this.versionNumber = versionNumber;
        }

        /**
         * Any number outside 1 to 5 maps to VERSION_UNKNOWN, which onUpgrade treats like an old
         * schema and rebuilds.
         */
        public static InboxDatabaseVersion fromInt(int versionNumber) {
            switch (versionNumber) {
                case 1:
                    return VERSION_1;
                case 2:
                    return VERSION_2;
                case 3:
                    return VERSION_3;
                case 4:
                    return VERSION_4;
                case 5:
                    return VERSION_5;
                default:
                    return VERSION_UNKNOWN;
            }
        }
    }
}
