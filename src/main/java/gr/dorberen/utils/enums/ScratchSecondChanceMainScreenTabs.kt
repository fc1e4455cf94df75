/*
 * Defines three tabs, each pairing a title string with an icon drawable.
 */
package gr.dorberen.utils.enums

import gr.dorberen.R

/**
 * Both properties are resource IDs, and values() yields the tabs in declaration order.
 */
enum class ScratchSecondChanceMainScreenTabs(val title: Int, val icon: Int) {
    PARTICIPATIONS(R.string.scratch_second_chance_participations_tab_title, R.drawable.ic_participations),
    WINNERS_TABLE(R.string.scratch_second_chance_winners_table_tab_title, R.drawable.ic_winners_table),
    FAQS(R.string.scratch_second_chance_faqs_tab_title, R.drawable.ic_faq)
}
