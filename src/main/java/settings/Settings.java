/*
 * Reads the base URL once, in the constructor, so a preference written after a Settings is built
 * does not reach that instance.
 */
package settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import gr.dorberen.R;

/**
 * The app's server setting: the base URL of its APIs. It is the string resource api_base_url
 * unless the preference API_BASE_URL (in the app's preferences file) sets another, as the start
 * and tests do to point the app at the stand-in server.
 */
public class Settings {

    public static final String KEY_BASE_URL = "API_BASE_URL";

    private final String baseUrl;

    public Settings(Application application) {
        SharedPreferences preferences = application.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE);
        // The resource value is used only when nothing is stored under KEY_BASE_URL in that
        // preferences file.
        this.baseUrl = preferences.getString(KEY_BASE_URL, application.getString(R.string.api_base_url));
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
