/*
 * Keeps a record in SharedPreferences of which remote message ids have been flagged for deletion,
 * grouped by tracking id. All flags live in one JSON string shaped like {"trackingId":
 * {"remoteId": true}}. Each write reads the whole string, replaces one tracking id's entry and
 * writes it back. flagForDeletion and isFlaggedForDeletion both read through getFlaggedDeletions,
 * which also resets corrupt data.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxInfo {
    private static final String INBOX_INFO_SHARED_PREFERENCES = "INBOX_INFO_SHARED_PREFERENCES";
    private static final String INBOX_MESSAGE_DELETES_KEY = "INBOX_MESSAGE_DELETES_KEY";

    private SharedPreferences preferences;
    private Settings settings;

    public InboxInfo(Context context, Settings settings){
        preferences = context.getSharedPreferences(INBOX_INFO_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        this.settings = settings;
    }

    private JSONObject getFlaggedDeletions(String trackingId) {
        JSONObject flaggedDeletionsJsonObject;
        try {
            // A missing key reads as "{}", so the first call for any tracking id yields an empty
            // set of flags.
            JSONObject allFlaggedDeletionsJsonObject = new JSONObject(preferences.getString(INBOX_MESSAGE_DELETES_KEY, "{}"));

            if( allFlaggedDeletionsJsonObject.has(trackingId) ){
                flaggedDeletionsJsonObject = allFlaggedDeletionsJsonObject.getJSONObject(trackingId);
            }
            else{
                flaggedDeletionsJsonObject = new JSONObject();
            }
        } catch (JSONException e){
            //this isn't totally innocuous. Data loss could happen in this situation.
            Logger.e("Scheduled inbox message deletion data is corrupted. Clearing all scheduled deletions.");
            flaggedDeletionsJsonObject = new JSONObject();
            // Removing the key wipes the flags of every tracking id, not only this one. Because
            // apply updates the in-memory preferences at once, the following setFlaggedDeletions
            // reads "{}" and stores an empty entry for this id.
            preferences.edit().remove(INBOX_MESSAGE_DELETES_KEY).apply();
            setFlaggedDeletions(flaggedDeletionsJsonObject, trackingId);
        }
        return flaggedDeletionsJsonObject;
    }

    public void flagForDeletion(long remoteMsgId, String trackingId) {
        JSONObject jsonObject = getFlaggedDeletions(trackingId);

        try {
            // Ids are stored as decimal string keys, so 42 becomes "42"; flagging the same id
            // twice just overwrites that key.
            jsonObject.put(Long.toString(remoteMsgId), true);
        } catch (JSONException e) {
            Logger.e(e.toString());
        }

        setFlaggedDeletions(jsonObject, trackingId);
    }

    public boolean isFlaggedForDeletion(long remoteMsgId, String trackingId) {
        JSONObject jsonObject = getFlaggedDeletions(trackingId);
        boolean isFlaggedForDeletion = false;

        try {
            String remoteMsgIdAsString = Long.toString(remoteMsgId);
            // isNull is true for an absent key, so an unflagged id returns false; a value that is
            // not a boolean throws, is logged and also yields false.
            if (!jsonObject.isNull(remoteMsgIdAsString)) {
                isFlaggedForDeletion = jsonObject.getBoolean(remoteMsgIdAsString);
            }
        } catch (JSONException e) {
            Logger.e(e.toString());
        }

        return isFlaggedForDeletion;
    }

    public void setFlaggedDeletions(JSONObject flaggedDeletions, String trackingId) {
        try{
            JSONObject allFlaggedDeletionsJsonObject = new JSONObject(preferences.getString(INBOX_MESSAGE_DELETES_KEY, "{}"));
            // put replaces this tracking id's whole entry, so callers must pass the full set of
            // flags, not only new ones; apply writes to disk in the background.
            allFlaggedDeletionsJsonObject.put(trackingId, flaggedDeletions);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(INBOX_MESSAGE_DELETES_KEY, allFlaggedDeletionsJsonObject.toString());
            editor.apply();
        } catch (JSONException e){
            Logger.e(e.toString());
        }
    }
}
