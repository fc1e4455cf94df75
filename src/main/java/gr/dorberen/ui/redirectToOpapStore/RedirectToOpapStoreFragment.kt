/*
 * Shows the store redirect screen with an HTML description, a store image chosen by language, a
 * button that opens the store app or its download page, and a loyalty button. The loyalty button
 * sends registered members who are not yet migrated to the subscription adjustment destination and
 * shows a call dialog to everyone else. Both checks read LoyaltyUserManager at click time, so they
 * follow the user's state at that moment, not when the view was built.
 */
package gr.dorberen.ui.redirectToOpapStore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import gr.dorberen.R
import gr.dorberen.databinding.FragmentRedirectToOpapStoreBinding
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.base.BaseBindingFragment
import app.util.PhoneDialer
import app.jalvedor.AppPreferences
import java.util.Locale
import javax.inject.Inject

class RedirectToOpapStoreFragment : BaseBindingFragment<FragmentRedirectToOpapStoreBinding>() {
    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var loyaltyUserManager: LoyaltyUserManager

    override fun inflateBinding(): FragmentRedirectToOpapStoreBinding {
        return FragmentRedirectToOpapStoreBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDescription()
        setupListeners()
    }

    /**
     * Same fallback as the migrated screen: the installed app's launch intent if one is found,
     * otherwise a view intent for the download URL string.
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
        // Button to open the application
        binding.openStoreButton.setOnClickListener { openOpapStore() }

        // Registered, not yet migrated users go to the subscription adjustment; others get a dialog
        binding.loyaltyButton.setOnClickListener {
            if (loyaltyUserManager.isLoyaltyMember() && !loyaltyUserManager.isMigrated()) {
                val navController = findNavController()
                val bundle = Bundle()
                // Records this fragment's destination id under open_from as the origin, for the
                // destination to read.
                bundle.putInt("open_from", R.id.redirectToOpapStoreFragment)

                navController.navigate(R.id.loyaltySubscriptionAdjustmentFragment, bundle)
            } else {
                // The dialog can be dismissed by back or an outside touch with no action taken.
                // The positive button starts a phone call through PhoneDialer.
                MaterialDialog.Builder(requireContext())
                    .title(getString(R.string.redirect_to_opap_store_dialog_title))
                    .content(getString(R.string.redirect_to_opap_store_dialog_context))
                    .cancelable(true)
                    .positiveText(getString(R.string.redirect_to_opap_store_dialog_positive_btn))
                    .onPositive { dialog: MaterialDialog, choice: DialogAction ->
                        PhoneDialer.call(requireActivity(), "2100000000")
                    }
                    .negativeText(getString(R.string.redirect_to_opap_store_dialog_negative_btn))
                    .onNegative { dialog: MaterialDialog, _: DialogAction -> dialog.dismiss() }
                    .typeface("pffutura_neu_semi_bold_regular.otf", "pffutura_neu_book.otf")
                    .build().show()
            }
        }
    }

    private fun setupDescription() {
        // The string resource is parsed as HTML, so its markup shows as styled text rather than
        // raw tags.
        binding.description.text = Html.fromHtml(
            getString(R.string.redirect_to_opap_store_description)
        )

        val lang = Locale.getDefault().language
        // Only Greek and English pick an image; other languages keep whatever the layout supplies.
        when (lang) {
            "el" -> binding.storeImage.setImageResource(R.drawable.opap_store_move_el)
            "en" -> binding.storeImage.setImageResource(R.drawable.opap_store_move_en)
        }
    }
}
