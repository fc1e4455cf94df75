/*
 * Builds the loyalty menu screen: a header with localized banner text, a language-specific wheel
 * logo and a remote banner image, then a list of menu entries. Header content comes from the
 * loyalty UI config in GameDataManager and the "LANGUAGE" preference, while membership from
 * LoyaltyUserManager sets the adapter's logged-in state, first when it is created and again on
 * every resume. A click on a menu entry is routed by its title string resource, either to a
 * navigation direction sent through NavigationHelper or, for terms, to a web view. Each resume
 * also logs a loyalty visit event.
 */
package gr.dorberen.ui.loyalty.menu

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyMenuBinding
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.webview.WebViewActivity
import app.glide.GlideApp
import gr.dorberen.utils.analytics.AnalyticsParams
import app.jalvedor.AnalyticsLogger
import app.jalvedor.GameDataManager
import gr.dorberen.utils.image.ImagePlaceholders
import app.jalvedor.AppPreferences
import gr.dorberen.utils.navigation.NavigationHelper
import javax.inject.Inject

class LoyaltyMenuFragment : BaseBindingFragment<FragmentLoyaltyMenuBinding>() {

    @Inject
    lateinit var mLoyaltyUserManager: LoyaltyUserManager

    @Inject
    lateinit var mGameHelper: GameDataManager

    @Inject
    lateinit var mPreferencesHelper: AppPreferences

    override fun inflateBinding(): FragmentLoyaltyMenuBinding {
        return FragmentLoyaltyMenuBinding.inflate(layoutInflater)
    }

    private val menuAdapter by lazy {
        LoyaltyMenuAdapter(
            isUserLoggedIn = mLoyaltyUserManager.isLoyaltyMember(),
            onItemClicked = ::onMenuItemClickListener
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindHeaderContent()
        setupMenuList()
        setupLearnMoreClick()
    }

    override fun onResume() {
        super.onResume()
        val uuid = mPreferencesHelper.uuid

        AnalyticsLogger.logEvent(
            activity,
            "LOYALTY",
            "VISIT_LOYALTY_MEMBER",
            AnalyticsParams.create(uuid)
        )

        // Re-reads membership on every resume, so a change made while another screen was showing
        // appears without rebuilding the adapter.
        menuAdapter.setLoggedIn(mLoyaltyUserManager.isLoyaltyMember())
    }

    private fun bindHeaderContent() {
        val currentLanguage = mPreferencesHelper.getString("LANGUAGE")

        // A null at any step of this chain, including a missing config, gives an empty string, so
        // the title is blank instead of failing.
        val moveToOpapText = mGameHelper.getLoyaltyUi()
            ?.moveToOpapStoreUiItem
            ?.lobbyBannerText
            ?.getStringByLanguage(currentLanguage)
            .orEmpty()

        // Decoded once to unescape the markup, then again to render it
        binding.loyaltyLearnMore.menuTitleTxt.text = Html.fromHtml(
            Html.fromHtml(moveToOpapText).toString()
        )

        // Only the exact value "el" selects the Greek logo; any other language value falls back to
        // the English one.
        val wheelLogoDrawable = ContextCompat.getDrawable(
            requireContext(),
            when (currentLanguage) {
                "el" -> R.drawable.img_loyalty_wheel_logo_el
                else -> R.drawable.img_loyalty_wheel_logo_en
            }
        )

        binding.loyaltyLearnMore.menuIconImg.setImageDrawable(wheelLogoDrawable)

        // Only the first banner is used; an empty or missing list passes null to Glide. With the
        // disk cache off, each bind fetches the image again instead of reusing a stored copy.
        GlideApp.with(binding.loyaltyBannerImg)
            .load(mGameHelper.getLoyaltyUi()?.loyaltyMainBanner?.getOrNull(0)?.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(ImagePlaceholders.defaultPlaceholder())
            .into(binding.loyaltyBannerImg)
    }

    private fun setupMenuList() {
        binding.menuItemRecycler.adapter = menuAdapter
        // toMutableList hands the adapter a new list instance rather than the provider's own list.
        val menuItems = MenuItemProvider.getMenuItems()
        menuAdapter.submitList(menuItems.toMutableList())
    }

    /**
     * Dispatches on the clicked item's title resource, so each branch must use the same ids as
     * MenuItemProvider; any other id does nothing.
     */
    private fun onMenuItemClickListener(itemTitleRes: Int) {

        val action = when (itemTitleRes) {
            R.string.history_menu_title -> {
                LoyaltyMenuFragmentDirections.actionLoyaltyMenuFragmentToLoyaltyMyHistoryNavGraph()
            }

            R.string.about_menu_title -> {

                LoyaltyMenuFragmentDirections.actionLoyaltyMenuFragmentToLoyaltyAboutFragment()
            }

            R.string.details_menu_title -> {
                LoyaltyMenuFragmentDirections.actionLoyaltyMenuFragmentToLoyaltyDetailsEditNavGraphNew()
            }

            // Terms open in a separate activity, not the nav graph, so this branch returns early
            // and skips the navigate call below; a missing config opens an empty URL.
            R.string.terms_menu_title -> {
                val currentLanguage = mPreferencesHelper.getString("LANGUAGE")
                val loyaltyTermsUrl = mGameHelper.getLoyaltyUi()
                    ?.loyaltyTerms
                    ?.getStringByLanguage(currentLanguage)
                    .orEmpty()

                WebViewActivity.start(
                    activity,
                    loyaltyTermsUrl,
                    getString(R.string.terms_and_conditions),
                    null,
                    true
                )
                return
            }

            else -> return
        }

        NavigationHelper.navigate(
            navController = findNavController(),
            direction = action,
            currentDestinationId = R.id.loyaltyMenuFragment
        )
    }

    private fun setupLearnMoreClick() {
        // The learn-more row sits outside the menu list and has its own navigation to the store
        // screen.
        binding.loyaltyLearnMore.menuItemLayout.setOnClickListener {
            val action = LoyaltyMenuFragmentDirections.actionLoyaltyMenuFragmentToMoveToOpapStoreFragment()
            NavigationHelper.navigate(findNavController(), action, R.id.loyaltyMenuFragment)
        }
    }
}
