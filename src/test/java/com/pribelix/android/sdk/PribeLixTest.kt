/*
 * Tests the second push SDK against a StandInServer that is started before each test on the port
 * of ProductionUrls.BASE_URL, so the SDK's own requests land there unchanged. Pushes go straight
 * to the SDK's Firebase service and are read back from the shadow NotificationManager. The
 * session, tag and inbox tests instead start network calls whose answers come back on the main
 * looper. awaitMain, or a polling loop, drives that looper until the expected state appears.
 */
package com.pribelix.android.sdk

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.pribelix.android.sdk.inbox.InboxMessage
import com.pribelix.android.sdk.inbox.InboxMessagesResponseHandler
import com.pribelix.android.sdk.internal.network.ProductionUrls
import com.pribelix.android.sdk.internal.notification.remote.OLFirebaseMessagingService
import com.pribelix.android.sdk.tracking.tag.TagType
import gr.dorberen.AppStart
import gr.dorberen.R
import gr.dorberen.stub.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * The push SDK as the app's start sets it up, against the stand-in server its ProductionUrls point at:
 * pushes handed to its Firebase service, the session the first screen starts, tags (the bet
 * tracker's "InPlay"), the rich inbox.
 */
@RunWith(RobolectricTestRunner::class)
class PribeLixTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun initSdk() {
        // Gives the server the working directory as stub.root.
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString())
        server = StandInServer.start(URI(ProductionUrls.BASE_URL).port)
        // The app's start (OpappApplication) has set WorkManager and the SDK up with its app key.
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper, where the SDK's HTTP answers arrive, until done() holds. */
    private fun awaitMain(done: () -> Boolean) {
        // Each round idles the looper and then sleeps 20 ms so that network threads can post more.
        // After ten seconds the closing assertTrue fails the test instead of letting it hang.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("answered in time", done())
    }

    @Test
    fun pushWithAPhashIsShownAndOthersAreIgnored() {
        val service = Robolectric.buildService(OLFirebaseMessagingService::class.java).create().get()
        // The first message has no p key and must post nothing. Only the second is shown, with its
        // title from ol_push_title and its text from payload.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm")
            .setData(mapOf("payload" to "Someone tried to open your account")).build())
        service.onMessageReceived(RemoteMessage.Builder("app@fcm")
            .setData(mapOf("p" to "p7", "payload" to "Your ticket won", "ol_push_title" to "Ticket")).build())

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Ticket", posted[0].extras.getString("android.title"))
        assertEquals("Your ticket won", posted[0].extras.getCharSequence("android.text").toString())
    }

    @Test
    fun sessionStartReachesTheServerOnceTheFirstScreenOpens() {
        AppStart.splash()
        // the SDK starts its session a second after the app comes to the foreground
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val until = System.currentTimeMillis() + 10_000
        while (server.pribeLixSessions().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        // single() fails if the server saw no session or more than one, so exactly one start must
        // be sent.
        val session = server.pribeLixSessions().single()
        assertEquals("start", session["state"].asString)
        // The app key sent must equal the one in the app's string resources.
        assertEquals(app.getString(R.string.pribelix_app_key), session["app_key"].asString)
    }

    @Test
    fun tagSetIsReadBackFromTheServer() {
        PribeLix.getInstance().setTag("InPlay", "Yes", TagType.STRING)
        var value: String? = null
        awaitMain {
            // getTag is asked again in every round until a callback has set value, so an early
            // answer of null only leads to another request. The idle, pause and idle let a reply
            // posted from another thread arrive within the same round.
            if (value == null) PribeLix.getInstance().getTag("InPlay") { value = it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            value != null
        }
        assertEquals("Yes", value)
    }

    @Test
    fun inboxIsSyncedFromTheServer() {
        var messages: List<InboxMessage>? = null
        PribeLix.getInstance().inboxUtility.getMessagesFromPribeLix(object : InboxMessagesResponseHandler {
            override fun onSuccess(list: List<InboxMessage>) {
                messages = list
            }

            override fun onFailure(errorMessage: String) {
                // The callback runs on the main looper, which Robolectric drives from the test
                // thread, so this error comes out of awaitMain's idle and fails the test.
                throw AssertionError(errorMessage)
            }
        })
        awaitMain { messages != null }
        // Compared as a set, because the order the SDK returns is not checked.
        assertEquals(setOf("Your ticket is checked", "New game in the app"), messages!!.map { it.subjectLine }.toSet())
    }
}
