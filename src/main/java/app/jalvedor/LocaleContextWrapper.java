/*
 * Returns a Context whose configuration uses the locale stored in AppPreferences under LANGUAGE
 * and COUNTRY, seeding those keys from the device on first use. applyLocale also sets the JVM
 * default locale before it builds the configuration context.
 */
package app.jalvedor;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleContextWrapper {

    private final AppPreferences preferences;

    public LocaleContextWrapper (AppPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Sets the process-wide default too, which the SimpleDateFormat calls in FormatUtils then use.
     */
    private Context applyLocale(Context context) {
        // getString returns an empty string for a missing key, so an empty value means no language
        // has been stored yet.
        if (preferences.getString("LANGUAGE").isEmpty()) {
            // First start: keep the device's language until the user picks one in the settings.
            Locale current = context.getResources().getConfiguration().getLocales().get(0);
            preferences.putString("LANGUAGE", current.getLanguage());
            preferences.putString("COUNTRY", current.getCountry());
        }
        Locale locale = new Locale(preferences.getString("LANGUAGE"), preferences.getString("COUNTRY"));
        try {
            // setDefault can throw a SecurityException under a security manager. That failure is
            // only printed, and the context is still localised.
            Locale.setDefault(locale);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return updateContextLocale(context, locale);
    }

    private Context updateContextLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Creates a new context and leaves the passed one unchanged, so callers must use the
        // returned value.
        return context.createConfigurationContext(configuration);
    }

    public Context wrap(Context context) {
        return applyLocale(context);
    }
}
