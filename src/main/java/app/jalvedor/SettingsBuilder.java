/*
 * Builds the account settings list, which holds a single language entry whose texts are read from
 * the given Context's resources at call time.
 */
package app.jalvedor;

import android.content.Context;

import gr.dorberen.R;
import gr.dorberen.data.model.local.account.settings.SettingsItem;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingsBuilder {

    public static List buildSettings(Context c) {
        ArrayList items = new ArrayList<>();
        SettingsItem settingsItem = new SettingsItem();
        // Strings are resolved on each call, so they follow the Context's current locale.
        settingsItem.setTitle(c.getString(R.string.settings_language_title));
        settingsItem.setSubtitle(c.getString(R.string.settings_language_subtitle));
        settingsItem.setType("SET_LANGUAGE");
        items.add(0, settingsItem);
        return items;
    }
}
