/*
 * Opens the push SDK's InboxActivity against StandInServer, which listens on the port of the SDK's
 * ProductionUrls.BASE_URL, and waits for the server's two messages to reach the adapter. It then
 * swipes the first message and polls the server's mailbox until that message's id is gone. await()
 * alternates draining the main looper with short sleeps, so background replies and the main-thread
 * work they post both get time to land. mailbox() reads the server's mailbox JSON directly over
 * HTTP, using the SDK's app key and tracking id.
 */
package gr.dorberen.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pribelix.android.sdk.PribeLix;
import com.pribelix.android.sdk.inbox.InboxMessage;
import com.pribelix.android.sdk.internal.network.ProductionUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import gr.dorberen.R;
import gr.dorberen.stub.StandInServer;

/**
 * The push SDK's rich inbox as the manifest starts it under the application, against the
 * stand-in server its ProductionUrls point at: the server's messages are listed, and a swiped
 * message leaves the list and the server's mailbox.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString());
        // The port is taken from the SDK's production base URL, so the SDK's own requests land on
        // this server without any change to the SDK.
        server = StandInServer.start(new URI(ProductionUrls.BASE_URL).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds with a 20 ms sleep each, about ten seconds plus idle time,
        // before the final assertion fails with "answered in time".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("answered in time", done.getAsBoolean());
    }

    private String mailbox() throws Exception {
        PribeLix sdk = PribeLix.getInstance();
        // Builds the path from the SDK's app key and tracking id, so it reads the same mailbox the
        // activity lists.
        URL url = new URL(server.url() + "pribelix/inbox/" + sdk.getAppKey() + "/" + sdk.getTrackingId() + "/rich/mailbox");
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void listsTheServersMessagesAndDeletesASwipedOne() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        InboxAdapter adapter = (InboxAdapter) inbox.mRecyclerView.getAdapter();
        await(() -> adapter.getItems().size() == 2);
        // Measures and lays out the list by hand at 1080 by 1920, so the first row's view exists
        // without a window.
        inbox.mRecyclerView.measure(0, 0);
        inbox.mRecyclerView.layout(0, 0, 1080, 1920);
        TextView title = inbox.mRecyclerView.getChildAt(0).findViewById(R.id.title_notifications);
        assertEquals(adapter.getItems().get(0).getSubjectLine(), title.getText().toString());

        InboxMessage swiped = adapter.getItems().get(0);
        // Matches the id as it appears in the mailbox JSON, for example "id":42 for message 42, so
        // a plain substring check finds it.
        String id = "\"id\":" + swiped.getMessageId();
        assertTrue(mailbox().contains(id));
        inbox.onItemSwiped(0);
        // The adapter drops the row at once, before the server confirms; the server side is
        // checked by the polling below.
        assertEquals(1, adapter.getItems().size());
        assertFalse(adapter.getItems().contains(swiped));
        await(() -> {
            try {
                return !mailbox().contains(id);
            } catch (Exception e) {
                // Wraps the checked exception, because BooleanSupplier cannot throw one.
                throw new IllegalStateException(e);
            }
        });
    }
}
