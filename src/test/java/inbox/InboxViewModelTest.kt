package inbox

import android.content.Context
import android.os.Looper
import app.di.ActionResolver
import app.inbox.usecase.DeleteInboxMessageUseCase
import app.inbox.usecase.InboxMessagesUseCase
import app.inbox.usecase.ReadInboxMessageUseCase
import app.jalvedor.AppPreferences
import com.landevan.locpush.Locpush
import gr.dorberen.data.repository.inbox.repository.InboxRepositoryImpl
import gr.dorberen.stub.StandInServer
import model.InboxMessageItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesHelper
import ui.InboxUiMapper
import java.net.URI
import java.nio.file.Paths

/**
 * The inbox screen's view model as the component builds it, over the push SDK's stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class InboxViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun viewModel(): InboxViewModel {
        Locpush::class.java.getDeclaredField("platformTools").apply { isAccessible = true }.set(null, null)
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString())
        val properties = app.assets.open("locpush_properties.json").reader().readText()
        server = StandInServer.start(URI(Regex("\"base_url\"\\s*:\\s*\"([^\"]+)\"").find(properties)!!.groupValues[1]).port)
        val preferences = AppPreferences(app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE))
        preferences.putString("LANGUAGE", "en")
        val modules = ActionResolver.actionFactory
        val manager = modules.inboxManager(preferences, modules.inboxMapper(), modules.deleteInboxMapper(),
            modules.readInboxMapper(), modules.inboxCountMapper())
        manager.setup(app)
        val repository = InboxRepositoryImpl(PreferencesHelper(manager))
        repository.startLocpush()
        Locpush.with().updateLocpushToken("token-en")
        val deadline = System.currentTimeMillis() + 10_000
        while (repository.getLocpushUUID().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return InboxViewModelFactory(InboxUiMapper(), InboxMessagesUseCase(repository),
            ReadInboxMessageUseCase(repository), DeleteInboxMessageUseCase(repository))
            .create(InboxViewModel::class.java)
    }

    private fun awaitMessages(model: InboxViewModel, count: (List<InboxMessageItem>) -> Boolean): List<InboxMessageItem> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val messages = model.getMessages().value
            if (messages != null && count(messages)) return messages
            Thread.sleep(20)
        }
        return model.getMessages().value!!
    }

    @Test
    fun messagesLoadAndASwipedOneIsDeleted() {
        val model = viewModel()
        model.loadMessages()
        val loaded = awaitMessages(model) { it.isNotEmpty() }.map { it.title }
        assertEquals(listOf("Jackpot this week", "Welcome"), loaded.sorted())

        val first = model.getMessages().value!![0].title
        model.deleteMessage(0)
        val left = awaitMessages(model) { it.size == 1 }
        assertEquals(1, left.size)
        assertEquals(false, left[0].title == first)
    }
}
