/*
 * Builds one map of all stored bets, keyed by id, and posts it as JSON under a tickets key. Each
 * send first reads the subscription flag, the device uuid and the loyalty token from the
 * preferences. It then reads the stored proposals and placed bets from the repository.
 */
package gr.dorberen.ui.bettracker

import app.base.BasePresenter
import app.base.BaseView
import app.jalvedor.AppPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import gr.dorberen.data.model.local.ticket.BetProposalType
import gr.dorberen.data.model.local.ticket.BetProposals
import gr.dorberen.data.model.local.ticket.BetWrapper
import gr.dorberen.data.model.local.ticket.BetWrapperOl
import gr.dorberen.data.model.local.ticket.PlacedBetType
import gr.dorberen.data.repository.RmaRepository
import gr.dorberen.ui.base.ActivityCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Sends the bets that the bet tracker's page keeps (bet proposals and placed tickets) to rma.asp
 * when the screen starts and when it is left, for users subscribed to RMA notifications.
 */
class BettrackerPresenter<V : ActivityCallbacks>(
    private val gson: Gson,
    private val repository: RmaRepository,
    private val preferencesHelper: AppPreferences
) : BasePresenter<BaseView>() {

    /**
     * The SupervisorJob keeps a failed send from cancelling the scope, so later sends still
     * launch. The scope runs on the main dispatcher until onDestroy cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun onStart() {
        sendBets()
    }

    fun onPause() {
        sendBets()
    }

    fun onDestroy() {
        scope.cancel()
    }

    fun sendBets(): Job = scope.launch {
        // Any value other than yes in some letter case, for example No, ends the send before
        // anything else is read.
        if (!preferencesHelper.getString("RMA_NOTIFICATIONS_SUBSCRIPTION").equals("Yes", ignoreCase = true)) return@launch
        val uuid = preferencesHelper.getUuid()
        // The token is taken from the stored loyalty user's JSON. An empty string, a missing field
        // and a JSON null all give a null token.
        val loyaltyToken = preferencesHelper.getString("LOYALTY_USER").takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, JsonObject::class.java).get("loyaltyToken")?.takeUnless { t -> t.isJsonNull }?.asString }
        val bets = linkedMapOf<String, BetWrapper>()
        repository.getBetProposals()?.let { gson.fromJson(it, BetProposals::class.java) }?.betProposals?.forEach { (id, proposal) ->
            bets[id] = BetWrapper(BetProposalType(uuid, loyaltyToken, id, proposal.getDate(), proposal.transferred, proposal), "BET_PROPOSAL")
        }
        // Placed bets are added after proposals, so a placed bet that shares an id with a proposal
        // replaces it in the map.
        repository.getPlacedBets()?.let { gson.fromJson(it, BetWrapperOl::class.java) }?.tickets?.forEach { (id, bet) ->
            bets[id] = BetWrapper(PlacedBetType(uuid, loyaltyToken, id, bet.date, bet.totalAmount, bet.status), "PLACED_BET")
        }
        if (bets.isNotEmpty()) repository.postAllBets(gson.toJson(mapOf("tickets" to bets)))
    }
}
