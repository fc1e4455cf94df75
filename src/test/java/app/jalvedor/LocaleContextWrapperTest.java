/*
 * Runs with the device set to French in France and with empty app preferences, then wraps the
 * application context. The wrapper saves the device's language and country as the app's choice and
 * returns a context whose configuration uses that locale.
 */
package app.jalvedor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleContextWrapperTest {

    @Test
    @Config(qualifiers = "fr-rFR")
    public void firstStartKeepsTheDeviceLanguage() {
        // The wrap may change the JVM's default locale, so the default is saved here and restored
        // at the end.
        Locale saved = Locale.getDefault();
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));

        Context first = new LocaleContextWrapper(preferences).wrap(app);
        assertEquals("fr", preferences.getString("LANGUAGE"));
        assertEquals("FR", preferences.getString("COUNTRY"));
        assertEquals(new Locale("fr", "FR"), first.getResources().getConfiguration().getLocales().get(0));

        // Restored so that later tests in the same JVM do not inherit the wrapped locale.
        Locale.setDefault(saved);
    }
}
