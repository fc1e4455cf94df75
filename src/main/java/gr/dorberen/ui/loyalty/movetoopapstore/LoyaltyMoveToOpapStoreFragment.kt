/*
 * Shows a screen that points the user to a separate store app. A view model loads a UI item, and
 * the fragment observes it and draws a banner image plus a title and body chosen by the saved
 * language. The open button launches the store app when it is installed, or opens a download URL
 * from string resources. Observation is set up before viewModel.load() is called.
 */
package gr.dorberen.ui.loyalty.movetoopapstore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyMoveToOpapStoreBinding
import gr.dorberen.data.model.remote.response.dashboard.games.MoveToOpapStoreUiItem
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.loyalty.MoveToOpapStoreViewModelFactory
import gr.dorberen.utils.image.ImagePlaceholders
import app.jalvedor.AppPreferences
import app.glide.GlideApp
import javax.inject.Inject

class LoyaltyMoveToOpapStoreFragment : BaseBindingFragment<FragmentLoyaltyMoveToOpapStoreBinding>() {

    @Inject
    lateinit var factory: MoveToOpapStoreViewModelFactory

    @Inject
    lateinit var preferencesHelper: AppPreferences

    /**
     * Built lazily through the injected factory, so injection must finish before the first access
     * in observeViewModel.
     */
    private val viewModel: MoveToOpapStoreViewModel by viewModels { factory }

    private fun openOpapStore() {
        // This is null when the activity is detached, or when the package is not installed or has
        // no launch activity. Either case falls back to viewing the download URL.
        val launch = activity?.packageManager?.getLaunchIntentForPackage("gr.dorberen.store")
        startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.opap_store_download_url))))
    }

    private fun setupClickListeners() {
        binding.openStoreButton.setOnClickListener { openOpapStore() }
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and never touch a
        // released binding.
        viewModel.uiItem.observe(viewLifecycleOwner, Observer(::updateUI))
    }

    private fun setupEmptyState() {
    }

    /**
     * A null item or a missing field becomes an empty string. Only the first image of the list is
     * loaded, and it is not disk cached. Each text is parsed as HTML, flattened to a string, then
     * parsed again, so escaped markup gets rendered. For example, "&lt;b&gt;Hi&lt;/b&gt;" becomes
     * "<b>Hi</b>" after the first pass and a bold "Hi" after the second.
     */
    private fun updateUI(item: MoveToOpapStoreUiItem?) {
        // Read again on every update and passed to getStringByLanguage for both texts.
        val language = preferencesHelper.getString("LANGUAGE")
        // Banner Image
        GlideApp
            .with(binding.bannerImage)
            .load(item?.moveToOpapStoreImage?.getOrNull(0)?.imageUrl.orEmpty())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(ImagePlaceholders.defaultPlaceholder())
            .into(binding.bannerImage)

        // Title
        binding.descriptionTitleText.text = item?.moveToOpapStoreHeaderText?.getStringByLanguage(language).orEmpty()
            .let { Html.fromHtml(Html.fromHtml(it).toString()) }

        // Subtitle
        binding.descriptionSubtitleText.text = item?.moveToOpapStoreBodyText?.getStringByLanguage(language).orEmpty()
            .let { Html.fromHtml(Html.fromHtml(it).toString()) }
    }

    override fun inflateBinding() = FragmentLoyaltyMoveToOpapStoreBinding.inflate(layoutInflater)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupEmptyState()
        setupClickListeners()
        observeViewModel()

        // Called last, after the observer is registered.
        viewModel.load()
    }
}
