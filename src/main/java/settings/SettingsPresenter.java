/*
 * Translates between the stored language code and the language dialog's index, and sends the app
 * version and Locpush UUID to the screen. Every screen call casts the inherited view to
 * SettingsView.
 */
package settings;

import app.base.BasePresenter;
import app.inbox.usecase.LocpushUuidUseCase;
import app.jalvedor.AppPreferences;

import gr.dorberen.BuildConfig;

/**
 * Profile settings: the chosen language (index 0 Greek, 1 English, the order of the language
 * dialog), the app version and the Locpush UUID.
 */
public class SettingsPresenter extends BasePresenter {

    private final AppPreferences preferences;
    private final LocpushUuidUseCase locpushUuidUseCase;

    public SettingsPresenter(AppPreferences preferences, LocpushUuidUseCase locpushUuidUseCase) {
        this.preferences = preferences;
        this.locpushUuidUseCase = locpushUuidUseCase;
    }

    public int getLanguageIndex() {
        // "el" in any letter case gives 0; any other code, or none at all, gives 1. For example,
        // "EL" gives 0 and "fr" gives 1.
        return "el".equalsIgnoreCase(preferences.getString("LANGUAGE")) ? 0 : 1;
    }

    /**
     * Stores the new language for the locale every screen is wrapped in, and has the view start the
     * app again so that it takes effect; the same index changes nothing.
     */
    public void changeLanguage(int currentIndex, int newIndex) {
        // When the indexes are equal the method returns before any write, so neither the
        // preferences nor the view are touched.
        if (currentIndex == newIndex) {
            return;
        }
        // The country is written as GR whatever the language, so index 1 stores en with GR.
        preferences.putString("LANGUAGE", newIndex == 0 ? "el" : "en");
        preferences.putString("COUNTRY", "GR");
        ((SettingsView) view).onPermissionResult(newIndex);
    }

    public void loadVersion() {
        ((SettingsView) view).showVersion(BuildConfig.VERSION_NAME);
    }

    public void loadLocpushUuid() {
        ((SettingsView) view).showLocpushUuid(locpushUuidUseCase.getUuid());
    }

    /**
     * The UUID is read from the use case again on each call instead of reusing the one on screen.
     */
    public void copyLocpushUuid() {
        ((SettingsView) view).copyToClipboard(locpushUuidUseCase.getUuid());
    }
}
