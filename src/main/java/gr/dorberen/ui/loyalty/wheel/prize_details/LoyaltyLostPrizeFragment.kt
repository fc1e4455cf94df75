/*
 * Shows the result screen after a losing wheel spin: once the view exists, it sets a
 * language-specific promo image, fixed title, description and button texts, then makes the button
 * open the loyalty about screen. Views come from two sources: the generated binding for the title,
 * and findViewById with ViewIds for the promo views. Back presses close the hosting activity
 * instead of returning to an earlier screen.
 */
package gr.dorberen.ui.loyalty.wheel.prize_details

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.databinding.LoyaltyLostPrizeBinding
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.utils.navigation.NavigationHelper
import java.util.Locale

class LoyaltyLostPrizeFragment : BaseBindingFragment<LoyaltyLostPrizeBinding>() {


    private fun setupActionButton() {
        // requireView throws if no view exists, so this runs only from onViewCreated or later.
        val btn = requireView().findViewById<Button>(ViewIds.promoActionBtn)!!
        btn.setOnClickListener {
            val action = LoyaltyLostPrizeFragmentDirections.toLoyaltyAboutFragment2()
            // The navigation goes through NavigationHelper with the current action and the
            // loyaltySpinAndLosePrizeFragment destination id, not straight through the
            // NavController.
            NavigationHelper.navigate(findNavController(), action, R.id.loyaltySpinAndLosePrizeFragment)
        }
    }

    private fun bindContent() {

        val currentLocale: Locale = Locale.getDefault()

        val promoImage = requireView().findViewById<ImageView>(ViewIds.promoImage)!!

        // Διαχείριση Εικόνας ανάλογα με τη γλώσσα
        when (currentLocale.language) {
            "el" -> promoImage.setImageDrawable(resources.getDrawable(R.drawable.img_loyalty_promo_lost_el))
            "en" -> promoImage.setImageDrawable(resources.getDrawable(R.drawable.img_loyalty_promo_lost_en))
        }


        // Ρύθμιση Κειμένων
       binding.lostPriceTitle .text = resources.getString(R.string.prize_not_won_title)

        val promoTitleTxt = requireView().findViewById<TextView>(ViewIds.promoTitleTxt)!!
        promoTitleTxt.text = getString(R.string.lost_prize_about_message_title_txt)

        val promoDescriptionTxt = requireView().findViewById<TextView>(ViewIds.promoDescriptionTxt)!!
        promoDescriptionTxt.text = getString(R.string.lost_prize_about_message_description_txt)

        val promoActionBtn = requireView().findViewById<Button>(ViewIds.promoActionBtn)!!
        promoActionBtn.text = getString(R.string.lost_prize_about_message_button)

    }

    override fun inflateBinding(): LoyaltyLostPrizeBinding {
        return LoyaltyLostPrizeBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, the callback is active only while this fragment is
        // started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is bound before the click listener is attached, and both need the view that
        // already exists here.
        bindContent()
        setupActionButton()
    }


}
