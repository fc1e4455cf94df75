/*
 * Reads the inbox through InboxMessagesUseCase with "el" stored as LANGUAGE. The test first starts
 * a StandInServer on the port taken from the base_url in locpush_properties.json. It then builds
 * an InboxManager from ActionResolver's modules and sets it up, starts Locpush through the
 * repository and pushes a token. It waits up to ten seconds for a UUID before reading the inbox,
 * and expects the single message 103.
 */
package prefs

import android.content.Context
import app.di.ActionResolver
import app.inbox.usecase.InboxMessagesUseCase
import app.jalvedor.AppPreferences
import com.landevan.locpush.Locpush
import gr.dorberen.data.repository.inbox.repository.InboxRepositoryImpl
import gr.dorberen.domain.inbox.entity.InboxResult
import gr.dorberen.stub.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URI
import java.nio.file.Paths

/**
 * The inbox as the dashboard's use cases reach it: repository, data source, InboxManager, Locpush,
 * in the language stored in the app's preferences.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesHelperTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Nullable because the server is started inside the test; stopServer skips the call when it
     * was never set.
     */
    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    @Test
    fun inboxComesInTheStoredLanguage() = runBlocking {
        // Writes null into Locpush's static platformTools field by reflection, before
        // manager.setup runs. A static field takes null as its instance.
        Locpush::class.java.getDeclaredField("platformTools").apply { isAccessible = true }.set(null, null)
        // Sets stub.root to the absolute working directory before the server is started.
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString())
        val properties = app.assets.open("locpush_properties.json").reader().readText()
        server = StandInServer.start(URI(Regex("\"base_url\"\\s*:\\s*\"([^\"]+)\"").find(properties)!!.groupValues[1]).port)

        val preferences = AppPreferences(app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE))
        preferences.putString("LANGUAGE", "el")
        val modules = ActionResolver.actionFactory
        val manager = modules.inboxManager(preferences, modules.inboxMapper(), modules.deleteInboxMapper(),
            modules.readInboxMapper(), modules.inboxCountMapper())
        manager.setup(app)
        val repository = InboxRepositoryImpl(PreferencesHelper(manager))
        repository.startLocpush()
        Locpush.with().updateLocpushToken("token-el")
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends on a non-empty UUID or at the deadline, whichever comes first. It does not
        // fail on its own when time runs out.
        while (repository.getLocpushUUID().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // The cast throws ClassCastException on any other result, which fails the test.
        val inbox = InboxMessagesUseCase(repository).getInboxMessages() as InboxResult.SuccessInboxResult
        assertEquals(listOf(103), inbox.inboxItems.map { it.id })
    }
}
