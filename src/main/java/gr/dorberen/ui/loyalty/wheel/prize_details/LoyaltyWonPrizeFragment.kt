/*
 * Shows the prize won on the wheel, read from the shared WheelOfFortuneManager, with its label and
 * image in the language stored in AppPreferences. Type 11 prizes show only the label and image;
 * other types also get expiry date, QR code, voucher code and a terms link opening
 * WebViewActivity. A share menu item builds text from the same prize, the history button opens the
 * loyalty history graph, and a back press clears the manager's prize and spin result before
 * closing the activity. Both lateinit fields must be assigned before onViewCreated or a back
 * press, or Kotlin throws UninitializedPropertyAccessException.
 */
package gr.dorberen.ui.loyalty.wheel.prize_details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import gr.dorberen.R
import gr.dorberen.databinding.LoyaltyWonPrizeBinding
import gr.dorberen.domain.loyalty.prize.Prize
import gr.dorberen.managers.wheel.WheelOfFortuneManager
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.webview.WebViewActivity
import app.jalvedor.GameNavigator
import app.jalvedor.AppPreferences
import app.glide.GlideApp

class LoyaltyWonPrizeFragment : BaseBindingFragment<LoyaltyWonPrizeBinding>() {

    /**
     * Holds state shared with other screens: wonPrize is read for binding and sharing, and
     * wonPrize and spinResult are cleared on back.
     */
    lateinit var wheelOfFortuneManager: WheelOfFortuneManager
    lateinit var preferencesHelper: AppPreferences

    private fun setupHistoryButton() {
        binding.historyBtn.setOnClickListener {
            findNavController()
                .navigate(R.id.loyalty_my_history_nav_graph)
        }
    }

    private fun bindPrizeDetails() {
        // The value may be null, and it is passed unchanged to getStringByLanguage and to the
        // terms listener.
        val language = preferencesHelper.getString("LANGUAGE")
        val wonPrize = wheelOfFortuneManager.wonPrize

        // A null prize leaves every view as the layout defines it and attaches no terms listener.
        wonPrize?.let {
            binding.prizeLabelTxt.text = it.label
            // DiskCacheStrategy.NONE keeps the loaded prize image out of Glide's disk cache.
            GlideApp.with(requireContext())
                .asBitmap()
                .load(it.prizeMessageImg.getStringByLanguage(language))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.prizeImg)
            // Prizes of type 11 have no voucher, so the voucher and terms views are hidden
            if (it.type != 11) {
                binding.prizeExpirationDateTxt.text =
                    resources.getString(R.string.prize_expire_date_txt, it.expirationDate)
                binding.prizeQrImg.setImageBitmap(it.voucherQrCode)
                binding.prizeVoucherCodeTxt.text = it.voucherCode

                // The listener captures this prize and language at bind time, so a later change to
                // the manager's wonPrize does not affect the opened terms.
                binding.prizesTermsAndConditions.setOnClickListener(
                    TermsClickListener(it, this, language)
                )
            } else {

                // Everything tied to a voucher is hidden, including dividers, so no empty sections
                // remain.
                binding.prizeExpirationDateTxt.visibility = View.GONE
                binding.divider1.visibility = View.GONE
                binding.redeemQrAndPrizeVoucherCodeTxt.visibility = View.GONE
                binding.prizeQrImg.visibility = View.GONE
                binding.prizeVoucherCodeTxt.visibility = View.GONE
                binding.divider2.visibility = View.GONE
                binding.prizesTermsAndConditions.visibility = View.GONE
                binding.prizesTermsAndConditionsImg.visibility = View.GONE
                binding.prizesTermsAndConditionsTitleTxt.visibility = View.GONE
                binding.prizesTermsAndConditionsSubtitleTxt.visibility = View.GONE
                binding.divider3.visibility = View.GONE
            }
        }
    }

    override fun inflateBinding(): LoyaltyWonPrizeBinding {
        return LoyaltyWonPrizeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // Cleared first so the manager no longer keeps this spin's prize and result once
                // the activity is gone.
                wheelOfFortuneManager.wonPrize = null
                wheelOfFortuneManager.spinResult = null
                activity?.finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called only because setHasOptionsMenu(true) is set in onViewCreated.
        inflater.inflate(R.menu.loyalty_share, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("StringFormatMatches")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, or a null prize, falls through to return false so other handlers can
        // process the selection.
        if (item.itemId == R.id.share)
            wheelOfFortuneManager.wonPrize?.let { wonPrize ->

                val voucherCodeLink = if (wonPrize.type != 11) {
                    getString(
                        R.string.wheel_prize_qr_code_link,
                        wheelOfFortuneManager.wonPrize?.voucherCode,
                    )
                }else {
                    ""
                }

                // The label is wrapped in parentheses, so a label "Coffee" becomes "(Coffee)" in
                // the shared text.
                val shareText = getString(
                    R.string.wheel_prize_share_txt,
                    "(${wheelOfFortuneManager.wonPrize?.label})",
                    voucherCodeLink,
                )

                GameNavigator.shareText(requireContext(), shareText)
                return true
            }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this the fragment's menu callbacks are not invoked and the share item does not
        // appear.
        setHasOptionsMenu(true)

        bindPrizeDetails()
        setupHistoryButton()
    }

    /**
     * Declared as a nested, not inner, class, so it reaches the fragment only through the explicit
     * reference passed in.
     */
    private class TermsClickListener(
        val prize: Prize,
        val fragment: LoyaltyWonPrizeFragment,
        val language: String?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Needs the fragment still attached, because requireActivity and getString throw
            // otherwise.
            WebViewActivity.start(
                fragment.requireActivity(),
                prize.termsAndConditions,
                fragment.getString(R.string.prizes_terms_and_conditions_prize_won_title),
                null,
                false,
            )
        }
    }
}
