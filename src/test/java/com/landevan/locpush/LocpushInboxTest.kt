/*
 * Exercises the push SDK through the app's own Firebase service, the SDK's notification activity
 * and its inbox center. push() hands a data message to a newly created MessageService and drains
 * the main looper so that any notification gets posted. registeredDevice() starts the
 * StandInServer on the port read from the SDK's properties asset and waits until the SDK reports a
 * device uuid, which the server then uses to key events and inbox items. The server field is
 * nullable because only some tests start a server, and the teardown stops it only when one is
 * present.
 */
package com.landevan.locpush

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.inbox.mapper.InboxCountMapper
import app.inbox.mapper.InboxMapper
import com.google.firebase.messaging.RemoteMessage
import gr.dorberen.domain.inbox.entity.InboxCountResult
import gr.dorberen.domain.inbox.entity.InboxResult
import com.landevan.locpush.model.response.LocpushResult
import gr.dorberen.stub.StandInServer
import gr.dorberen.ui.inbox.firebase.MessageService
import kotlinx.coroutines.runBlocking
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The Locpush SDK as the app's start sets it up (InboxManager.setup) and drives it: pushes handed
 * to the app's FirebaseMessagingService, and the device's inbox on the stand-in server that
 * locpush_properties.json points at.
 */
@RunWith(RobolectricTestRunner::class)
class LocpushInboxTest {

    private val app = RuntimeEnvironment.getApplication()
    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun push(vararg data: Pair<String, String>) {
        // A new service for each push, built through Robolectric so that its onCreate runs first.
        val service = Robolectric.buildService(MessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        // Runs whatever the service queued on the main looper, such as posting the notification,
        // before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the stand-in server on the port the properties asset names and registers the device. */
    private fun registeredDevice(token: String): String {
        // Gives the server the working directory as stub.root.
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString())
        val properties = app.assets.open("locpush_properties.json").reader().readText()
        // Takes the port of the base_url value in the asset, so the SDK's requests reach this
        // server. The !! fails the test if the asset has no base_url.
        val port = URI(Regex("\"base_url\"\\s*:\\s*\"([^\"]+)\"").find(properties)!!.groupValues[1]).port
        server = StandInServer.start(port)
        val registered = CountDownLatch(1)
        var uuid = ""
        // The uuid subscription is made before the token is sent, so a uuid reported in answer to
        // that token is caught. The latch then waits up to ten seconds for it.
        Locpush.with().subscribeUuid { uuid = it; registered.countDown() }
        Locpush.with().updateLocpushToken(token)
        assertTrue("device registered", registered.await(10, TimeUnit.SECONDS))
        return uuid
    }

    @Test
    fun pushIsPostedAndItsReceiveAndTapReachTheServer() {
        val uuid = registeredDevice("token-2")
        // campaign_id 7 is the value the server's events are matched on later.
        push("source" to "1", "message" to "0", "campaign_id" to "7", "id" to "70",
            "title" to "Draw tonight", "body" to "The jackpot is waiting", "action_type" to "1")

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications
        assertEquals(1, posted.size)
        // android.title is the extras key for Notification.EXTRA_TITLE.
        assertEquals("Draw tonight", posted[0].extras.getString("android.title"))
        // the user taps it
        Robolectric.buildActivity(LocpushActivity::class.java, shadowOf(posted[0].contentIntent).savedIntent).create()
        shadowOf(Looper.getMainLooper()).idle()

        val until = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, because the SDK reports events to the server off the test
        // thread; two are expected, one for the receipt and one for the tap.
        while (server!!.locpushEvents(uuid).size < 2 && System.currentTimeMillis() < until) Thread.sleep(20)
        // Each event is reduced to event_type/campaign_id. Both must carry campaign 7, in the
        // order the server recorded them.
        assertEquals(listOf("8/7", "7/7"), server!!.locpushEvents(uuid).map { "${it["event_type"]}/${it["campaign_id"]}" })
    }

    @Test
    fun metadataPushPostsNoNotification() {
        // This message has a title, but with source 2 it must still post nothing. No server is
        // started in this test.
        push("source" to "2", "message" to "0", "campaign_id" to "7", "title" to "ignored")

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications
        assertEquals(0, posted.size)
    }

    /**
     * Opens the SDK's activity directly with a Specifications built from the pairs, without
     * posting a notification first.
     */
    private fun openNotification(vararg data: Pair<String, String>) {
        val intent = android.content.Intent(app, LocpushActivity::class.java)
            .putExtra("specifications", Specifications(mapOf(*data)))
        Robolectric.buildActivity(LocpushActivity::class.java, intent).create()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun openedNotificationTriggersItsLinkUnlessTheAppTakesTheAction() {
        val link = arrayOf("source" to "1", "message" to "0", "campaign_id" to "7", "id" to "70",
            "action_type" to "2", "action_data" to "https://127.0.0.1/draw/7")
        // With nothing delegated, the SDK opens the action_data link itself with ACTION_VIEW.
        openNotification(*link)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertEquals("https://127.0.0.1/draw/7", opened.dataString)

        var told = 0
        // Once this call turns delegation on, each opened notification notifies the subscriber
        // once and keeps its link in lastClickedNotification instead of opening it.
        Locpush.with().delegateActionOpening(true, false, false).subscribeToDelegatedAction { told++ }
        openNotification(*link)
        assertEquals(1, told)
        assertEquals("https://127.0.0.1/draw/7", Locpush.with().lastClickedNotification!!.actionData)
        // Held for the app: only the app itself (its launcher screen) is opened, not the link.
        assertEquals(android.content.Intent.ACTION_MAIN, shadowOf(app).nextStartedActivity.action)
        // Opens the held link on request, so the next started activity carries its URL.
        Locpush.with().triggerDelegatedAction()
        assertEquals("https://127.0.0.1/draw/7", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun inboxIsReadBackInTheLanguageAndReadAndDeleteReachTheServer() = runBlocking {
        registeredDevice("token-1")
        val inbox = Locpush.with().inboxCenter

        // InboxMapper turns the SDK's raw answer into the app's InboxResult. The cast fails the
        // test if the answer maps to the error case.
        val first = InboxMapper().map(inbox.getInbox(language = "en")) as InboxResult.SuccessInboxResult
        assertEquals(listOf("Jackpot this week", "Welcome"), first.inboxItems.map { it.title })
        assertEquals(2, first.unread)
        assertEquals("See the draw", first.inboxItems[0].openActionButtonText)
        assertTrue(first.inboxItems[0].hasActionButton)

        // The first item is marked read and the second deleted, each by the inboxData it came
        // with.
        assertTrue(inbox.readMessage(first.inboxItems[0].inboxData) is LocpushResult.Success)
        assertTrue(inbox.deleteMessage(first.inboxItems[1].inboxData) is LocpushResult.Success)

        // Read back, only item 101 is left and it is marked read. The per-language count must
        // agree, with zero unread.
        val after = InboxMapper().map(inbox.getInbox(language = "en")) as InboxResult.SuccessInboxResult
        assertEquals(listOf(101), after.inboxItems.map { it.id })
        assertTrue(after.inboxItems[0].isRead)
        val count = InboxCountMapper().map(inbox.getInboxCountByLanguage("en")) as InboxCountResult.SuccessInboxCountResult
        assertEquals(0, count.inboxCountItem.unread)
    }

    @Test
    fun inboxCallsFailWithoutARegisteredDevice() = runBlocking {
        // With no device registered and no server started, the inbox call must map to the error
        // result.
        assertTrue(InboxMapper().map(Locpush.with().inboxCenter.getInbox(language = "en")) is InboxResult.ErrorInboxResult)
    }
}
