/*
 * Shows the screen for users whose account has moved to the store app, with a button that opens
 * that app. For Greek and English it also adds links to the title and subtitle texts. Listeners
 * and texts are set in onViewCreated, once the binding's views exist.
 */
package gr.dorberen.ui.migration.migrated

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import gr.dorberen.R
import gr.dorberen.databinding.FragmentMigratedBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.utils.text.LinkTextUtils
import java.util.Locale

class MigratedFragment : BaseBindingFragment<FragmentMigratedBinding>() {
    override fun inflateBinding(): FragmentMigratedBinding {
        return FragmentMigratedBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        applyLocalizedTexts()
    }

    /**
     * Uses the installed app's launch intent; if the package manager finds none, or the fragment
     * has no activity, it falls back to viewing the download URL from resources.
     */
    private fun openOpapStore() {
        val packageManager = activity?.packageManager
        val opapStoreIntent: Intent? = packageManager?.getLaunchIntentForPackage("gr.dorberen.store")

        startActivity(
            opapStoreIntent ?: Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.opap_store_download_url))
            )
        )
    }

    private fun setupListeners() {
        binding.openStoreButton.setOnClickListener { openOpapStore() }
    }

    private fun applyLocalizedTexts() {
        val lang = Locale.getDefault().language
        // Only "el" and "en" get links, and any other default language leaves both texts as the
        // layout set them. Each language passes its own integers to LinkTextUtils.applyLink
        // unchanged.
        when (lang) {
            "el" -> {
                LinkTextUtils.applyLink(
                    binding.titleText, requireActivity(),
                    R.string.migrated_user_screen_title,
                    13, 32, 58, 71
                )
                LinkTextUtils.applyLink(
                    binding.subtitleText, requireActivity(),
                    R.string.migrated_user_screen_subtitle,
                    18, 38
                )
            }

            "en" -> {
                LinkTextUtils.applyLink(
                    binding.titleText, requireActivity(),
                    R.string.migrated_user_screen_title,
                    0, 12, 45, 61
                )
                LinkTextUtils.applyLink(
                    binding.subtitleText, requireActivity(),
                    R.string.migrated_user_screen_subtitle,
                    18, 28
                )
            }
        }
    }
}
