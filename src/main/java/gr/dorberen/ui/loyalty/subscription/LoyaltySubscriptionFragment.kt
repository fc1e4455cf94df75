/*
 * Shows a loyalty member's subscription choices as selectable rows and lets them change and save
 * those choices. There are two topic rows (offers, communications), five channel rows (email, SMS,
 * phone, Viber, push) and one master row that mirrors the channels. Each row's state lives in its
 * view's isSelected flag, and applyToggle keeps the row's text and checkbox in step with it and
 * rechecks the save button. Saving turns the rows into one LoyaltySubscription per
 * SubscriptionType entry for the view model. On success a ClosePageEvent is posted and the page is
 * closed; on failure an error dialog is shown.
 */
package gr.dorberen.ui.loyalty.subscription

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.viewModels
import gr.dorberen.R
import gr.dorberen.databinding.FragmentSubscriptionLoyaltyBinding
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltySubscription
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.loyalty.LoyaltySubscriptionViewModelFactory
import gr.dorberen.ui.loyalty.subscription.events.ClosePageEvent
import gr.dorberen.utils.dialogs.DialogUtils
import app.glide.RxBus
import gr.dorberen.utils.enums.SubscriptionType
import javax.inject.Inject

@Suppress("DEPRECATION")
class LoyaltySubscriptionFragment :
    BaseBindingFragment<FragmentSubscriptionLoyaltyBinding>() {
    @Inject
    lateinit var factory: LoyaltySubscriptionViewModelFactory

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Created lazily through the injected factory, so injection must finish before this property
     * is first read, which happens in onViewCreated.
     */
    private val viewModel: LoyaltySubscriptionViewModel by viewModels { factory }

    override fun inflateBinding() = FragmentSubscriptionLoyaltyBinding.inflate(layoutInflater)

    /**
     * The stored state is drawn before the listeners and observers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderSubscriptions()
        bindClickListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every row click inverts that row's current isSelected and passes it to applyToggle, so the
     * click itself decides the new state.
     */
    private fun bindClickListeners() = with(requireBinding()) {
        saveAdjustmentBtn.setOnClickListener { viewModel.saveSubscriptions(buildSubscriptionList()) }
        offersView.setOnClickListener {
            applyToggle(
                !offersView.isSelected, offersView, offersDescriptionTxt, offersCheckBox
            )
        }
        communicationsView.setOnClickListener {
            applyToggle(
                !communicationsView.isSelected,
                communicationsView,
                communicationsDescriptionTxt,
                communicationsCheckBox
            )
        }
        subscriptionsView.setOnClickListener {
            applyToggle(
                !subscriptionsView.isSelected,
                subscriptionsView,
                subscriptionDescriptionTxt,
                subscriptionsCheckBox
            )
            // Each channel is first set to the opposite of the new master state, so that its
            // callOnClick below flips it to match the master. Example: master off and clicked
            // becomes true, channels are set false, each click turns one true. Each click also
            // runs updateAllSubscriptionsState, which turns the master off while the channels
            // still differ and back on once the last one matches.
            emailView.isSelected = !subscriptionsView.isSelected
            smsView.isSelected = !subscriptionsView.isSelected
            phoneView.isSelected = !subscriptionsView.isSelected
            viberView.isSelected = !subscriptionsView.isSelected
            notificationView.isSelected = !subscriptionsView.isSelected
            emailView.callOnClick()
            smsView.callOnClick()
            phoneView.callOnClick()
            viberView.callOnClick()
            notificationView.callOnClick()
        }
        emailView.setOnClickListener {
            applyToggle(
                !emailView.isSelected, emailView, emailDescriptionTxt, emailCheckBox
            )
            // After a single channel changes, the master row is recomputed so it shows selected
            // only when all five channels are selected.
            updateAllSubscriptionsState()
        }
        smsView.setOnClickListener {

            applyToggle(
                !smsView.isSelected, smsView, smsDescriptionTxt, smsCheckBox
            )
            updateAllSubscriptionsState()
        }
        phoneView.setOnClickListener {
            applyToggle(
                !phoneView.isSelected, phoneView, phoneDescriptionTxt, phoneCheckBox
            )
            updateAllSubscriptionsState()
        }
        viberView.setOnClickListener {
            applyToggle(
                !viberView.isSelected, viberView, viberDescriptionTxt, viberCheckBox
            )
            updateAllSubscriptionsState()
        }
        notificationView.setOnClickListener {
            applyToggle(
                !notificationView.isSelected,
                notificationView,
                notificationDescriptionTxt,
                notificationCheckBox
            )
            updateAllSubscriptionsState()
        }
    }

    /**
     * Starts with every SubscriptionType entry unselected, then copies the matching row's
     * isSelected. Any entry without a row in the when below keeps false, so the list always has
     * one item per enum entry.
     */
    private fun buildSubscriptionList(): ArrayList<LoyaltySubscription> = with(requireBinding()) {
        val subscriptions = ArrayList<LoyaltySubscription>()
        SubscriptionType.entries.forEach {
            subscriptions.add(LoyaltySubscription(it, false))
        }

        subscriptions.forEach { subscription ->
            val view = when (subscription.type) {
                SubscriptionType.OFFERS -> offersView
                SubscriptionType.COMMUNICATIONS -> communicationsView
                SubscriptionType.EMAIL -> emailView
                SubscriptionType.SMS -> smsView
                SubscriptionType.VIBER -> viberView
                SubscriptionType.CALL -> phoneView
                SubscriptionType.PUSH -> notificationView
                else -> return@forEach
            }
            subscription.isSelected = view.isSelected
        }
        return subscriptions
    }

    /**
     * The master is selected only when all five channels agree and are selected. Mixed states and
     * all-off both give false. Topic rows do not count.
     */
    private fun updateAllSubscriptionsState() = with(requireBinding()) {
        subscriptionsView.apply {
            val result =
                when {
                    emailView.isSelected == smsView.isSelected && smsView.isSelected == phoneView.isSelected &&
                            phoneView.isSelected == viberView.isSelected && viberView.isSelected == notificationView.isSelected -> {
                        emailView.isSelected
                    }

                    else -> false
                }
            // Goes through applyToggle, so the save button is also rechecked whenever the master
            // is recomputed.
            applyToggle(result, this, subscriptionDescriptionTxt, subscriptionsCheckBox)
        }
    }

    private fun observeViewModel() {
        // After a successful save the button is rechecked, the close event is posted on the bus
        // and the activity's back action runs.
        viewModel.saveSuccess().observe(viewLifecycleOwner) {
            updateSaveButton()
            rxBus.post(ClosePageEvent())
            activity?.onBackPressed()
        }
        viewModel.saveError().observe(viewLifecycleOwner) {
            showError()
        }
    }

    private fun renderSubscriptions() = with(requireBinding()) {
        // A user with no loyalty token is replaced by the session's fallback user, and the same
        // choice is made in updateSaveButton so both compare against the same subscriptions.
        val user = when (viewModel.session().currentUser().loyaltyToken) {
            null -> viewModel.session().fallbackUser()
            else -> viewModel.session().currentUser()
        }
        // Only types present in the stored list are drawn. Rows for absent types keep their layout
        // state.
        for (subscription in user.subscriptions) {
            when (subscription.type) {
                SubscriptionType.OFFERS -> {
                    applyToggle(
                        subscription.isSelected,
                        offersView,
                        offersDescriptionTxt,
                        offersCheckBox
                    )
                }

                SubscriptionType.COMMUNICATIONS -> {
                    applyToggle(
                        subscription.isSelected,
                        communicationsView,
                        communicationsDescriptionTxt,
                        communicationsCheckBox
                    )
                }

                SubscriptionType.EMAIL -> {
                    applyToggle(
                        subscription.isSelected, emailView, emailDescriptionTxt, emailCheckBox
                    )
                }

                SubscriptionType.SMS -> {
                    applyToggle(
                        subscription.isSelected, smsView, smsDescriptionTxt, smsCheckBox
                    )
                }

                SubscriptionType.VIBER -> {
                    applyToggle(
                        subscription.isSelected, viberView, viberDescriptionTxt, viberCheckBox
                    )
                }

                SubscriptionType.CALL -> {
                    applyToggle(
                        subscription.isSelected, phoneView, phoneDescriptionTxt, phoneCheckBox
                    )
                }

                SubscriptionType.PUSH -> {
                    applyToggle(
                        subscription.isSelected,
                        notificationView,
                        notificationDescriptionTxt,
                        notificationCheckBox
                    )
                }
            }
        }
        // The master row has no stored entry of its own, so it is derived from the channels once
        // they are drawn.
        updateAllSubscriptionsState()
    }

    private fun showError() {
        DialogUtils.show(
            requireActivity(), R.string.error, R.string.generic_error
        )
    }

    /**
     * Enables saving only for a valid choice that differs from the stored one. At least one topic
     * together with at least one channel counts as valid. Example: offers on with every channel
     * off gives disabled, and offers plus email, while the stored data has only offers, gives
     * enabled.
     */
    private fun updateSaveButton(): Unit = with(requireBinding()) {

        //Email/Sms/Phone/Viber/Notification selected without Offers or Comms
        if ((!offersView.isSelected && !communicationsView.isSelected) &&
            (emailView.isSelected || smsView.isSelected || phoneView.isSelected || viberView.isSelected || notificationView.isSelected)
        ) {
            saveAdjustmentBtn.isEnabled = false
            return
        }

        //Offers or Comms selected without any of Email/Sms/Phone/Viber/Notification
        if (offersView.isSelected || communicationsView.isSelected) {
            if (!emailView.isSelected && !smsView.isSelected && !phoneView.isSelected && !viberView.isSelected && !notificationView.isSelected) {
                saveAdjustmentBtn.isEnabled = false
                return
            }
        }

        // Only types in the stored list are compared, and the first mismatch enables the button.
        val user = when (viewModel.session().currentUser().loyaltyToken) {
            null -> viewModel.session().fallbackUser()
            else -> viewModel.session().currentUser()
        }
        for (subscription in user.subscriptions) {
            val view = when (subscription.type) {
                SubscriptionType.OFFERS -> offersView
                SubscriptionType.COMMUNICATIONS -> communicationsView
                SubscriptionType.EMAIL -> emailView
                SubscriptionType.SMS -> smsView
                SubscriptionType.VIBER -> viberView
                SubscriptionType.CALL -> phoneView
                SubscriptionType.PUSH -> notificationView
                else -> continue
            }
            if (subscription.isSelected != view.isSelected) {
                saveAdjustmentBtn.isEnabled = true
                return
            }
        }
        // The rows match every stored entry, so there is nothing to save. Right after
        // renderSubscriptions this is the outcome.
        saveAdjustmentBtn.isEnabled = false
    }

    /**
     * Changes view, text and checkbox together. Because it also rechecks the save button, a master
     * click runs that check many times, and only the last result stays.
     */
    private fun applyToggle(
        accepted: Boolean, view: View, text: TextView, checkBox: CheckBox
    ) {
        view.isSelected = accepted
        text.isSelected = accepted
        checkBox.isChecked = accepted
        updateSaveButton()
    }
}
