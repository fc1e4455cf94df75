/*
 * Wraps a SharedPreferences instance with typed getters and setters. Each getter falls back to a
 * fixed default when its key is absent, and each setter writes one key and commits it with an
 * asynchronous apply(). getUuid creates and stores a stable identifier the first time it is read.
 */
package app.jalvedor;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import gr.dorberen.data.model.local.account.User;

import java.util.UUID;

public class AppPreferences {

    private SharedPreferences sharedPreferences;

    public AppPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public boolean isTermsAccepted() {
        return sharedPreferences.getBoolean("ACCEPT_TERMS", false);
    }

    public String getFavoriteGame() {
        return sharedPreferences.getString("FAVORITE_GAME", "");
    }

    /**
     * The default is true, so an install that has never written this key counts as a first
     * install.
     */
    public boolean isFirstInstall() {
        return sharedPreferences.getBoolean("FIRST_INSTALL", true);
    }

    /**
     * A missing key reads as -1, so a stored -1 cannot be told apart from an absent key; getInt
     * behaves the same way.
     */
    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, -1);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, -1);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * Resolves the identifier once. A stored UUID wins. Otherwise the username of the JSON
     * active_user record is stored and reused, and with no such record a random UUID is generated
     * and stored. Later calls return the stored value.
     */
    public String getUuid() {
        String uuid = sharedPreferences.getString("UUID", null);
        if (uuid == null) {
            // Gson returns null for a null JSON string, so a missing active_user record leads to
            // the random branch.
            User user = new Gson().fromJson(sharedPreferences.getString("active_user", null), User.class);
            if (user != null) {
                uuid = user.getUsername();
                putString("UUID", uuid);
            } else {
                uuid = UUID.randomUUID().toString();
                putString("UUID", uuid);
            }
        }
        return uuid;
    }

    public boolean isGameSelectionEnabled() {
        return sharedPreferences.getBoolean("GAME_SELECTION", false);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

}
