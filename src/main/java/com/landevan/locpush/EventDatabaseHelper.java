/*
 * Stores analytics events in a local SQLite table, one Event per row. insertEvent writes a row,
 * getEvents reads the whole table back into Event objects, and deleteOldestEvents trims rows
 * afterwards; all three share the single events table built in onCreate. SQLiteOpenHelper calls
 * onCreate on first open and onUpgrade when the stored schema version is below VERSION.
 */
package com.landevan.locpush;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.landevan.locpush.model.Event;

import java.util.ArrayList;
import java.util.List;

class EventDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, passing the
     * old number as oldVersion.
     */
    private static final int VERSION = 9;
    private static final String DATABASE_NAME = "locpush.db";
    private static final String DB_EVENTS_TABLE = "events";

    EventDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY and so aliases SQLite's rowid, which is assigned on insert;
        // IF NOT EXISTS lets onUpgrade reuse this method after dropping the table.
        String createEvents =
                "CREATE TABLE IF NOT EXISTS " + DB_EVENTS_TABLE + " ( " +
                        "id INTEGER PRIMARY KEY, " +
                        "event_id TEXT, " +
                        "event_type INTEGER, " +
                        "screen_name TEXT, " +
                        "key TEXT, " +
                        "value TEXT, " +
                        "session_id TEXT, " +
                        "campaign_id TEXT, " +
                        "message_source INTEGER, " +
                        "application_id TEXT, " +
                        "os TEXT, " +
                        "uuid TEXT, " +
                        "device_id TEXT, " +
                        "timestamp TEXT, " +
                        "banner_id INTEGER, " +
                        "area_code TEXT" +")";
        db.execSQL(createEvents);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every older schema from 1 to 8 is discarded rather than migrated, so stored events are
        // lost on upgrade; an oldVersion of 9 or above matches no case and leaves the table
        // untouched.
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // For all versions lower than 9 the table is dropped and recreated
                dropEventsTable(db);
                onCreate(db);
        }
    }

    private void dropEventsTable(SQLiteDatabase db) {
        String dropEvents = "DROP TABLE IF EXISTS events";
        db.execSQL(dropEvents);
    }

    void insertEvent(Event event) {
        Logger.debug("LocalDataSource", event.toString());

        // Each key must match a column name used in onCreate and getEvents.
        ContentValues cv = new ContentValues();
        cv.put("event_id", event.getEventId());
        cv.put("event_type", event.getEventType());
        cv.put("screen_name", event.getScreenName());
        cv.put("key", event.getKey());
        cv.put("value", event.getValue());
        cv.put("session_id", event.getSessionId());
        cv.put("campaign_id", event.getCampaignId());
        cv.put("message_source", event.getMessageSource());
        cv.put("application_id", event.getApplicationId());
        cv.put("os", event.getOs());
        cv.put("uuid", event.getUuid());
        cv.put("device_id", event.getDeviceId());
        cv.put("timestamp", event.getTime());
        cv.put("banner_id", event.getBannerId());
        cv.put("area_code", event.getAreaCode());

        // The insert runs outside any transaction, one statement per event; the database handle is
        // cached and owned by this helper.
        SQLiteDatabase db = getWritableDatabase();
        db.insert(DB_EVENTS_TABLE, null, cv);
    }

    List<Event> getEvents() {
        List<Event> events = new ArrayList<>();

        // Loads every row at once with no ordering clause, so the whole table is held in memory;
        // an empty table skips the loop and returns an empty list.
        String selectQuery = "select * from " + DB_EVENTS_TABLE;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                String eventId = cursor.getString(cursor.getColumnIndexOrThrow("event_id"));
                int eventType = cursor.getInt(cursor.getColumnIndexOrThrow("event_type"));
                String screenName = cursor.getString(cursor.getColumnIndexOrThrow("screen_name"));
                String key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
                String value = cursor.getString(cursor.getColumnIndexOrThrow("value"));
                String sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"));
                // Nullable numeric columns are checked with isNull first, so SQL NULL becomes a
                // null Integer instead of a number.
                Integer campaignId = cursor.isNull(cursor.getColumnIndexOrThrow("campaign_id")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("campaign_id"));
                Integer messageSource = cursor.isNull(cursor.getColumnIndexOrThrow("message_source")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("message_source"));
                Integer applicationId = cursor.getInt(cursor.getColumnIndexOrThrow("application_id"));
                Integer os = cursor.isNull(cursor.getColumnIndexOrThrow("os")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("os"));
                String uuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"));
                String deviceId = cursor.getString(cursor.getColumnIndexOrThrow("device_id"));
                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                Integer bannerId = cursor.isNull(cursor.getColumnIndexOrThrow("banner_id")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("banner_id"));
                String areaCode = cursor.getString(cursor.getColumnIndexOrThrow("area_code"));

                Event event = new Event();
                event.setEventId(eventId);
                event.setScreenName(screenName);
                event.setKey(key);
                event.setValue(value);
                event.setEventType(eventType);
                event.setSessionId(sessionId);
                event.setCampaignId(campaignId);
                event.setMessageSource(messageSource);
                event.setApplicationId(applicationId);
                event.setOs(os);
                event.setUuid(uuid);
                event.setDeviceId(deviceId);
                event.setTime(timestamp);
                event.setAreaCode(areaCode);
                event.setBannerId(bannerId);

                events.add(event);
            } while (cursor.moveToNext());
        }

        // The cursor is closed once all rows are copied, so the returned Events do not depend on
        // it.
        cursor.close();

        return events;
    }

    void deleteOldestEvents(int limit) {
        // limit is an int concatenated into the SQL, and the subquery picks at most that many
        // rowids in the order SQLite returns them; for example limit 50 on a table of 30 rows
        // deletes all 30, and limit 0 deletes none.
        String deleteQuery = "delete from " + DB_EVENTS_TABLE + " where rowId IN (select rowId from " + DB_EVENTS_TABLE + " limit " + limit + ")";
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(deleteQuery);
    }
}
