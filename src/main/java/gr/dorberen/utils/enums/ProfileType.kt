/*
 * Lists profile menu entries, each pairing a title string resource with an icon drawable resource.
 * Several entries share the dice_img drawable.
 */
package gr.dorberen.utils.enums

import gr.dorberen.R

/**
 * title and icon are Android resource ids, not text or images, so callers resolve them through
 * resources before display.
 */
enum class ProfileType(val title: Int, val icon: Int) {
    USING_THE_OPPAP_TITLE(R.string.using_the_opap_title, R.drawable.dice_img),
    SCANNED_SLIPS(R.string.scanned_slips, R.drawable.saved_slips_icon),
    SAVED_SLIPS(R.string.saved_slips, R.drawable.scanned_slips_icon),
    FAVOURITE_STORE(R.string.my_fav_store, R.drawable.star_icon),
    FAVOURITE_GAME(R.string.my_fav_game, R.drawable.dice_img),
    SETTINGS(R.string.settings, R.drawable.settings_icon),
    RESPONSIBLE_TITLE(R.string.responsible_title, R.drawable.dice_img),
    PLAY_RESPONSIBLY(R.string.play_responsibly, R.drawable.warning),
    CALL_HELP_LINE(R.string.help_line, R.drawable.ic_call_24px),
    CONTACT_US(R.string.contact_us, R.drawable.dice_img),
    TERMS_AND_CONDITIONS_TITLE(R.string.terms_and_cond, R.drawable.dice_img),
    PRIVACY_POLICY(R.string.privacy_policy, R.drawable.gdpr_icon),
    TERMS_OF_USE(R.string.terms_of_use, R.drawable.terms_of_use_icon)
}
