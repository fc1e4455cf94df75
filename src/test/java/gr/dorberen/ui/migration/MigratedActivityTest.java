package gr.dorberen.ui.migration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jalvedor.AppPreferences;
import gr.dorberen.R;
import gr.dorberen.data.repository.LoyaltyRepository;

/**
 * The migration screen as the manifest starts it under the application: a member who has moved
 * to the store app gets the migrated graph, anyone else the registration graph.
 */
@RunWith(RobolectricTestRunner.class)
public class MigratedActivityTest {

    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication()
            .getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));

    private int graphShown() {
        MigratedActivity migration = Robolectric.buildActivity(MigratedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return Navigation.findNavController(migration, R.id.migration_nav_host_fragment).getGraph().getId();
    }

    @Test
    public void aMigratedMemberGetsTheMigratedGraphAndOthersTheRegistration() {
        preferences.putString(LoyaltyRepository.LOYALTY_USER_IS_MIGRATED, "true");
        assertEquals(R.id.loyalty_migrated_nav_graph, graphShown());

        preferences.putString(LoyaltyRepository.LOYALTY_USER_IS_MIGRATED, "false");
        assertEquals(R.id.loyalty_registration_nav_graph, graphShown());
    }
}
