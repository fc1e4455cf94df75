/*
 * Builds SettingsPresenter over the OPAP_PREFERENCES file, with a LocpushUuidUseCase over the same
 * inbox chain the app's modules build. It checks that choosing index 0 stores Greek and asks for
 * one restart through onPermissionResult. It also checks that a LocaleContextWrapper made
 * afterwards gives an "el" configuration. The JVM's default Locale is saved first and put back at
 * the end.
 */
package settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.di.ActionResolver;
import app.inbox.usecase.LocpushUuidUseCase;
import app.jalvedor.AppPreferences;
import app.jalvedor.LocaleContextWrapper;
import gr.dorberen.data.repository.inbox.repository.InboxRepositoryImpl;
import prefs.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsPresenterTest {

    /**
     * One entry per restart request, holding the request code the presenter passed to
     * onPermissionResult.
     */
    private final List<Integer> restarts = new ArrayList<>();

    private final SettingsView view = new SettingsView() {
        @Override public void copyToClipboard(String locpushUUID) { }
        @Override public void onPermissionResult(int requestCode) { restarts.add(requestCode); }
        @Override public void showLocpushUuid(String locpushUUID) { }
        @Override public void showVersion(String app_version) { }
    };

    @Test
    public void choosingGreekStoresItRestartsAndLaterScreensUseIt() {
        Locale saved = Locale.getDefault();
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
        ActionResolver modules = ActionResolver.actionFactory;
        SettingsPresenter presenter = new SettingsPresenter(preferences, new LocpushUuidUseCase(new InboxRepositoryImpl(new PreferencesHelper(
                modules.inboxManager(preferences, modules.inboxMapper(), modules.deleteInboxMapper(), modules.readInboxMapper(), modules.inboxCountMapper())))));
        presenter.attachView(view);
        // Wrapping once before the first read; the presenter then reports index 1.
        new LocaleContextWrapper(preferences).wrap(app);
        assertEquals(1, presenter.getLanguageIndex());

        // Choosing the index already in force asks for no restart.
        presenter.changeLanguage(1, 1);
        assertEquals(0, restarts.size());
        // Moving from 1 to 0 is what both adds the one restart and changes the index read below to
        // 0.
        presenter.changeLanguage(1, 0);

        assertEquals(1, restarts.size());
        assertEquals(0, presenter.getLanguageIndex());
        // A new wrapper reads the stored preference again, so its configuration shows the language
        // chosen above.
        Context later = new LocaleContextWrapper(preferences).wrap(app);
        assertEquals("el", later.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Locale.setDefault(saved);
    }
}
