/*
 * Follows a push from its arrival to the screen it opens. tapPush gives a data message to the push
 * SDK's Firebase messaging service and sends the content intent of the notification it takes as
 * the newest. It then builds, in turn, each activity the previous step started. PushLinkActivity
 * must start DashboardActivity. Whatever the dashboard starts once its main looper is idled is
 * returned, or null when it starts nothing. The server starts when the test instance is built and
 * stops after each test.
 */
package gr.dorberen.ui.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.pribelix.android.sdk.internal.notification.remote.OLFirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import gr.dorberen.AppStart;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.stores.StoresActivity;

/**
 * A push the push SDK shows, tapped: its deep link reaches the dashboard through the push link
 * activity, and the dashboard opens the screen it names; a link to no known screen opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushLinkActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * AppStart.server() throws a checked exception, and a field initialiser that throws one is
     * allowed only if every constructor declares it.
     */
    private final StandInServer server = AppStart.server();

    /**
     * This empty constructor exists only to carry the throws clause the server field's initialiser
     * needs.
     */
    public PushLinkActivityTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Hands the push to the SDK's Firebase service, taps its notification and follows the app. */
    private Intent tapPush(String deepLink) throws Exception {
        Robolectric.buildService(OLFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("p", "p1").addData("payload", "New draw").addData("deeplink", deepLink).build());
        // Notifications from earlier calls in the same test are still posted, so the code takes
        // the last entry as this push's.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Sending the PendingIntent records the activity it starts on the application's shadow,
        // which is read next.
        shown.get(shown.size() - 1).contentIntent.send();

        Intent pushLink = shadowOf(app).getNextStartedActivity();
        assertEquals(PushLinkActivity.class.getName(), pushLink.getComponent().getClassName());
        PushLinkActivity link = Robolectric.buildActivity(PushLinkActivity.class, pushLink).setup().get();
        Intent dashboard = shadowOf(link).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        DashboardActivity opened = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        // Runs the work the dashboard posted to the main looper, where it acts on the deep link.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(opened).getNextStartedActivity();
    }

    @Test
    public void aTappedPushOpensTheScreenItsDeepLinkNames() throws Exception {
        assertEquals(StoresActivity.class.getName(), tapPush("https://app.example/open?deeplink=screen/stores").getComponent().getClassName());
        // The second push in the same test. A null result means the dashboard started no activity
        // for this link.
        assertNull(tapPush("https://app.example/open?deeplink=screen/nowhere"));
    }
}
