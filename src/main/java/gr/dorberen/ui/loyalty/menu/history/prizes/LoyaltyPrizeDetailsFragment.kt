/*
 * Shows the details of the prize that LoyaltyUserManager holds as currentPrize. After the view is
 * created, it keeps a reference to that prize, loads its history image for the language saved
 * under "LANGUAGE", and fills in the label and the winning date. It then picks the status text,
 * icon and date line by matching the prize's status string. Prizes whose type is not 11 also show
 * the voucher QR bitmap and code, and open the terms in a WebViewActivity when tapped; type 11
 * hides that whole block. A share menu item builds text from the manager's current prize.
 */
package gr.dorberen.ui.loyalty.menu.history.prizes

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyPrizeDetailsBinding
import gr.dorberen.domain.loyalty.prize.Prize
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.webview.WebViewActivity
import app.jalvedor.FormatUtils
import app.jalvedor.GameNavigator
import app.jalvedor.AppPreferences
import app.glide.GlideApp
import javax.inject.Inject

class LoyaltyPrizeDetailsFragment : BaseBindingFragment<FragmentLoyaltyPrizeDetailsBinding>() {

    override fun inflateBinding() = FragmentLoyaltyPrizeDetailsBinding.inflate(layoutInflater)

    private var viewCache: MutableMap<Int, Any>? = null

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var mLoyaltyUserManager: LoyaltyUserManager

    /**
     * Set in bindPrizeDetails. If the manager has no current prize, it stays null, nothing is
     * bound and share returns false.
     */
    private var prize: Prize ? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // callbacks, so the share item never appears.
        setHasOptionsMenu(true)
        bindPrizeDetails()
    }

    private fun bindPrizeDetails() {
        // This language picks which image URL getStringByLanguage returns for the prize.
        val language = preferencesHelper.getString("LANGUAGE")
        prize = mLoyaltyUserManager.currentPrize

        // All binding happens inside this block, so a null prize leaves every view with its layout
        // defaults.
        prize?.let { prize ->
            GlideApp.with(requireContext())
                .asBitmap()
                .load(prize.prizeHistoryImg.getStringByLanguage(language))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.prizeImg)

            binding.prizeLabelTxt.text = prize.label
            binding.dateOfWinningTxt.text = prize.dateOfWinning

            // Matching is on the exact status string. A status that matches none of the four
            // branches leaves the status text, icon and date line unchanged. The monthly-draw
            // branch sets no date line.
            when(prize.status) {
                "Έληξε" -> {
                    binding.prizeStatusText.text = getString(R.string.prize_status_expired)
                    binding.prizeStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expired_prize,0,0,0)
                    // The stored value is multiplied by 1000 before formatting, so 86400 becomes
                    // 86400000.
                    binding.prizeExpirationDateTxt.text = resources.getString(R.string.prize_details_expire_status_date_txt,FormatUtils.formatDate("d MMM yyyy",prize.expirationDateLong * 1000))
                }
                "Ενεργό" -> {
                    binding.prizeStatusText.text = getString(R.string.prize_status_active)
                    binding.prizeStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_active_prize,0,0,0)
                    binding.prizeExpirationDateTxt.text = resources.getString(R.string.prize_details_active_status_date_txt,FormatUtils.formatDate("d MMM yyyy",prize.expirationDateLong * 1000))
                }
                "Εξαργυρώθηκε" -> {
                    binding.prizeStatusText.text = getString(R.string.prize_status_redeemed)
                    binding.prizeStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reedem_prize,0,0,0)
                    // Redeemed prizes show the redeem date, not the expiration date.
                    binding.prizeExpirationDateTxt.text = resources.getString(R.string.prize_details_redeem_status_date_txt,FormatUtils.formatDate("d MMM yyyy",prize.redeemDateLong * 1000))
                }
                "Για την επόμενη κλήρωση" -> {
                    binding.prizeStatusText.text = getString(R.string.prize_status_monthly_draw)
                    binding.prizeStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_monthly_draw_prize,0,0,0)
                }
            }

            // Only types other than 11 bind the QR, the code and the terms listener.
            if (prize.type != 11) {
                binding.QrImg.setImageBitmap(prize.voucherQrCode)
                binding.codeTxt.text = prize.voucherCode
                binding.prizesTermsAndConditions.setOnClickListener {
                    val activity = activity

                    // Reads the prize through getPrize() when the user taps, not when the listener
                    // is set.
                    WebViewActivity.start(activity, getPrize()!!.termsAndConditions,getString(R.string.prize_terms_and_conditions),null,false)

                }
                binding.divider3.visibility = View.VISIBLE
            }else{
                // Type 11 also hides the date line, even if a status branch above has filled it.
                binding.prizeExpirationDateTxt.visibility = View.GONE
                binding.divider1.visibility = View.GONE
                binding.redeemQrAndCodeTxt.visibility = View.GONE
                binding.QrImg.visibility = View.GONE
                binding.codeTxt.visibility = View.GONE
                binding.divider3.visibility = View.GONE
                binding.prizesTermsAndConditions.visibility = View.GONE
                binding.prizesTermsAndConditionsImg.visibility = View.GONE
                binding.prizesTermsAndConditionsTitleTxt.visibility = View.GONE
                binding.prizesTermsAndConditionsSubtitleTxt.visibility = View.GONE
                binding.divider6.visibility = View.GONE
            }

        }

    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.loyalty_share, menu)
    }

    @SuppressLint("StringFormatMatches")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item returns false, which marks it as not handled here.
        if (item.itemId == R.id.share) {

            prize?.let {
                // For type 11 the QR-link argument is an empty string. The voucher code comes from
                // the manager's currentPrize at the time of the tap.
                val qrCode = if (it.type != 11) getString(R.string.wheel_prize_qr_code_link,mLoyaltyUserManager.currentPrize?.voucherCode) else ""
                // The label is wrapped in parentheses, so "Spin" becomes "(Spin)". A null label or
                // a null current prize gives "(null)" through the string template.
                val shareText = getString(R.string.wheel_prize_share_txt,"(${mLoyaltyUserManager.currentPrize?.label})",qrCode)
                GameNavigator.shareText(requireContext(),shareText)
                return true
            }

        }

        return false
    }

    /**
     * Returns the prize stored by bindPrizeDetails, or null before that runs.
     */
    fun getPrize(): Prize? {
        return prize
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
