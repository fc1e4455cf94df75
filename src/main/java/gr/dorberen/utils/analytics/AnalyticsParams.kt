/*
 * Builds Bundles of string parameters. forSpin and joinParams start from create's uuid bundle,
 * while build starts from an empty one keyed by user id.
 */
package gr.dorberen.utils.analytics

import android.os.Bundle
import gr.dorberen.domain.loyalty.prize.Prize

/** The extra parameters of the loyalty and promo events, handed to AnalyticsLogger.logEvent. */
object AnalyticsParams {

    /** The device's uuid, the one parameter of most loyalty events. */
    @JvmStatic
    fun create(uuid: String?): Bundle = Bundle().apply { putString("uuid", uuid) }

    /** A wheel spin: who spun and the prize the server decided. */
    @JvmStatic
    fun forSpin(uuid: String?, prize: Prize): Bundle = create(uuid).apply {
        // The prize's label and category go in as two separate parameters.
        putString("prize", prize.label)
        putString("prize_category", prize.category)
    }

    /** A join: the consents as chosen so far, empty where the screen has none. */
    @JvmStatic
    fun joinParams(uuid: String?, informMe: String, terms: String): Bundle = create(uuid).apply {
        // The two consent values are stored as the strings the caller passes, unchanged.
        putString("inform_me", informMe)
        putString("tcs", terms)
    }

    /** A promo banner opened by a user. */
    @JvmStatic
    fun build(userId: String?, imageUrl: String?): Bundle = Bundle().apply {
        // Null values are stored as null under their keys.
        putString("user_id", userId)
        putString("banner", imageUrl)
    }
}
