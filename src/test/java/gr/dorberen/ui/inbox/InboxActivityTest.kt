/*
 * Each test first registers the device. It starts StandInServer on the port given in the SDK's
 * bundled properties, hands a token to the app's messaging service, and waits for the SDK's
 * subscribe callback. Screens are opened fresh with open. shown then polls the adapter, advancing
 * the main looper in 100 ms steps with short real sleeps, until a condition on the listed messages
 * holds or ten seconds pass. Opening a second screen after a change shows that the read or deleted
 * state came back from the server, not only from the first screen's adapter.
 */
package gr.dorberen.ui.inbox

import android.os.Looper
import com.landevan.locpush.Locpush
import gr.dorberen.stub.StandInServer
import gr.dorberen.ui.inbox.firebase.MessageService
import model.InboxMessageItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The inbox as the dashboard opens it, for a device registered with the inbox SDK's stand-in
 * server (the token handed to the app's messaging service as Firebase would): its messages are
 * listed, a tapped one is marked read and a swiped one deleted, on the server too; two swipes in
 * a row delete both.
 */
@RunWith(RobolectricTestRunner::class)
class InboxActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null until register starts the server, so stop skips it when registration never got
     * that far.
     */
    private var server: StandInServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    /** The messages the screen shows once [done] holds of them (or after ten seconds). */
    private fun shown(inbox: InboxActivity, done: (List<InboxMessageItem>) -> Boolean): List<InboxMessageItem> {
        val adapter = inbox.recyclerView.adapter as InboxAdapter
        val deadline = System.currentTimeMillis() + 10_000
        // A timeout does not fail here. shown returns whatever is listed, and the caller's
        // assertion reports the failure.
        while (!done(adapter.items.map { it as InboxMessageItem }) && System.currentTimeMillis() < deadline) {
            // a tapped message is sent as read after 600 ms on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return adapter.items.map { it as InboxMessageItem }
    }

    private fun open() = Robolectric.buildActivity(InboxActivity::class.java).setup().get()

    private fun register() {
        // Set to the absolute working directory before the server starts.
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString())
        val properties = app.assets.open("locpush_properties.json").reader().readText()
        // Takes the first quoted base_url value from the properties and keeps only its port, so
        // the server listens where the SDK will send its calls. The !! throws if the key is
        // missing.
        server = StandInServer.start(URI(Regex("\"base_url\"\\s*:\\s*\"([^\"]+)\"").find(properties)!!.groupValues[1]).port)
        val registered = CountDownLatch(1)
        Locpush.with().subscribeUuid { registered.countDown() }
        // Calls onNewToken directly on a created service, as the messaging platform would on a new
        // token.
        Robolectric.buildService(MessageService::class.java).create().get().onNewToken("token-en")
        // Fails after ten seconds if the subscribe callback never runs.
        assertTrue("device registered", registered.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun messagesAreListedATappedOneReadAndASwipedOneDeleted() {
        register()
        val inbox = open()
        val listed = shown(inbox) { it.size == 2 }
        // Sorted, because the screen's order is not what is being checked.
        assertEquals(listOf("Jackpot this week", "Welcome"), listed.map { it.title }.sorted())

        inbox.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(shown(inbox) { it[0].read }[0].read)
        // Removes the second row, so the first listed message should be the one left on a fresh
        // screen.
        inbox.onItemSwiped(1)
        assertEquals(1, shown(inbox) { it.size == 1 }.size)

        val left = shown(open()) { it.isNotEmpty() }
        assertEquals(listed[0].title, left.single().title)
        assertTrue(left.single().read)
    }

    @Test
    fun twoQuickSwipesDeleteBothMessages() {
        register()
        val inbox = open()
        shown(inbox) { it.size == 2 }

        // Both swipes run back to back with no looper time between them, so the second arrives
        // before anything the first posted to the main thread has run.
        inbox.onItemSwiped(0)
        inbox.onItemSwiped(1)

        assertEquals(0, shown(inbox) { it.isEmpty() }.size)
        // A fresh screen must also be empty, so both deletions reached the server.
        assertEquals(0, shown(open()) { it.isEmpty() }.size)
    }
}
