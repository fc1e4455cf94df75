/*
 * Bet proposals stored in a mutable string-keyed map, editable in place.
 */
package gr.dorberen.data.model.local.ticket

data class BetProposals(
    val betProposals: MutableMap<String, BetProposal>
)
