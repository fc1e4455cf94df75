package gr.dorberen.ui.loyalty.wheel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.RetrofitProvider
import dagger.android.HasAndroidInjector
import gr.dorberen.R
import gr.dorberen.data.model.remote.response.loyalty.prize.toPrize
import gr.dorberen.data.model.remote.response.loyalty.request.UserPrizeRequest
import gr.dorberen.data.network.LoyaltyApiInterface
import gr.dorberen.data.repository.Backend
import gr.dorberen.domain.loyalty.wheel_prize.WheelPrize
import gr.dorberen.stub.StandInServer
import gr.dorberen.ui.loyalty.menu.history.LoyaltyHistoryFragment
import gr.dorberen.ui.loyalty.menu.history.prizes.LoyaltyPrizeDetailsFragment
import gr.dorberen.ui.loyalty.menu.history.prizes.LoyaltyPrizesFragment
import gr.dorberen.ui.loyalty.wheel.prize_details.LoyaltyLostPrizeFragment
import gr.dorberen.ui.loyalty.wheel.prize_details.LoyaltyWonPrizeFragment
import gr.dorberen.ui.loyalty.wheel.views.LoyaltyWheelView
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/**
 * The wheel of fortune as the manifest starts it under the application class. A member's scanned
 * ticket gives a spin whose prize the stand-in server decided for that ticket; spinning claims it
 * and shows the won or the lost screen, and a won prize is then in the member's history.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyWheelOfFortuneTest {

    private lateinit var server: StandInServer
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        server = Backend.startServer()
        backend = Backend(server.url())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aSpinThatWinsShowsThePrizeAndTheHistoryItsDetails() {
        val activity = spin("1100100000000001")
        val won = shown(activity) as LoyaltyWonPrizeFragment
        assertEquals("A free Kino ticket", won.requireView().findViewById<TextView>(R.id.prizeLabelTxt)!!.text.toString())

        won.requireView().findViewById<Button>(R.id.historyBtn)!!.performClick()
        val prizes = { (shown(activity) as? LoyaltyHistoryFragment)?.childFragmentManager?.fragments?.filterIsInstance<LoyaltyPrizesFragment>()?.singleOrNull() }
        val firstPrize = { prizes()?.view?.findViewById<RecyclerView>(R.id.prizesRecycler)?.findViewHolderForAdapterPosition(0) }
        waitFor { firstPrize() != null }
        firstPrize()!!.itemView.performClick()
        idle()

        val details = shown(activity) as LoyaltyPrizeDetailsFragment
        assertEquals(activity.getString(R.string.prize_status_active), text(details, R.id.prizeStatusText))
        assertEquals("KINO000001", text(details, R.id.codeTxt))
    }

    @Test
    fun aSpinThatLosesShowsTheLostScreen() {
        val activity = spin("1100100000000013")
        val lost = shown(activity) as LoyaltyLostPrizeFragment
        assertEquals(activity.getString(R.string.prize_not_won_title), text(lost, R.id.lostPriceTitle))
    }

    /** A sector whose image failed to load (null) still takes its 30°, so the next ones stay in place. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSectorWithoutItsImageKeepsTheNextSectorsInPlace() {
        val wheel = LoyaltyWheelView(backend.app, Robolectric.buildAttributeSet().build())
        val colours = (0 until 12).map { Color.rgb(20 * it, 0, 255 - 20 * it) }
        wheel.wheelOfFortunePrizeModels.addAll(colours.map { WheelPrize(null, it, it) })
        wheel.wheelOfFortunePrizesImages.add(null)
        repeat(11) { wheel.wheelOfFortunePrizesImages.add(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) }
        wheel.layout(0, 0, 400, 400)
        val picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        wheel.draw(Canvas(picture))
        // Clockwise from 3 o'clock, 40px from the centre, inside the images' boxes' start.
        val at = { degrees: Double -> picture.getPixel((200 + 40 * cos(Math.toRadians(degrees))).toInt(), (200 + 40 * sin(Math.toRadians(degrees))).toInt()) }
        assertEquals(colours[1], at(50.0))
        assertEquals(colours[2], at(80.0))
    }

    /**
     * Joins as a member through the app's repository, hands the wheel the spin a scan of the
     * ticket gives (the scan's part), then opens the wheel and spins it once it has slid in.
     */
    private fun spin(barcode: String): LoyaltyWheelOfFortuneActivity {
        val probe = Robolectric.buildActivity(LoyaltyWheelOfFortuneActivity::class.java).get()
        (backend.app as HasAndroidInjector).androidInjector().inject(probe)
        val tab = LoyaltyPrizesFragment()
        probe.injector().inject(tab)
        val user = tab.loyaltyUserManager.user
        val repository = tab.loyaltyRepository
        user.phone = "6911111111"
        user.tmpToken = repository.postLoyaltySendOtp(phone = user.phone).blockingFirst().data!!.tmpToken
        repository.postLoyaltyOtp(phone = user.phone, otp = server.sentOtp(user.phone)).blockingFirst()
        user.loyaltyToken = repository.postLoyaltyRegistrationJoin(true, user, null).blockingFirst().data!!.loyaltyToken
        val api = RetrofitProvider.provideRetrofit(backend.module, backend.gson, backend.client).create(LoyaltyApiInterface::class.java)
        val scan = api.getFunWheelPrizeFromScan(backend.gson.toJson(UserPrizeRequest(loyalty_token = user.loyaltyToken, barcode = barcode))).blockingFirst()
        probe.wheelOfFortuneManager.spinResult = scan
        probe.wheelOfFortuneManager.wonPrize = scan.wonPrize!!.toPrize()
        // The screens answer on the main looper again, not on the request's thread.
        RxAndroidPlugins.reset()

        val activity = Robolectric.buildActivity(LoyaltyWheelOfFortuneActivity::class.java).setup().get()
        val button = shown(activity)!!.requireView().findViewById<Button>(R.id.spinTheWheelBtn)!!
        waitFor { button.isEnabled }
        button.performClick()
        waitFor { shown(activity) !is LoyaltyWheelOfFortuneFragment }
        return activity
    }

    private fun shown(activity: LoyaltyWheelOfFortuneActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.loyalty_wheel_of_fortune_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id)!!.text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper's clock on, while the server answers and the animations play. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(10)
        }
    }
}
