/*
 * Builds, without loading it, the same kind of Glide request the toolbar makes. The test fails if
 * the generated GlideApp classes are missing or if the fallback logo lookup throws. No target is
 * given, so the URL is never fetched; only the request object is checked.
 */
package app.glide;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import app.jalvedor.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideAppTest {

    @Test
    public void theToolbarsLogoRequestIsBuiltThroughTheAppsGeneratedGlideApi() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // As BaseActivity.setupToolbar asks for a logo: the cast to GlideRequests holds only when
        // Glide found the app's generated module.
        GlideRequest request = GlideApp.with(activity)
                .load("http://127.0.0.1/logo.png")
                .error(ViewUtils.getLogoForCode("5104"));

        assertNotNull(request);
    }
}
