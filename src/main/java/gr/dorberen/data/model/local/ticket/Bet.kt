package gr.dorberen.data.model.local.ticket

/**
 * What BetWrapper carries to the bet tracker's server: a bet proposal or a placed bet.
 */
interface Bet
