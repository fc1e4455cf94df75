/*
 * Parses a string-keyed payload into typed fields once, at construction; a missing integer key
 * becomes INVALID (-1) and a missing string key becomes UNKNOWN. Subclasses can reuse the
 * protected helpers and override the open string fields.
 */
package com.landevan.locpush

import java.io.Serializable

/**
 * Values read from a Locpush message payload.
 */
open class LocpushSpecifications(map: Map<String, String>) : Serializable {

    val actionType: Int = unwrapInteger(map, "action_type")

    open val actionData: String = unwrapString(map, "action_data")

    open val richPageUrl: String = unwrapString(map, "rich_page_url")

    val campaignId: Int = unwrapInteger(map, "campaign_id")

    val messageType: Int = unwrapInteger(map, "message")

    /**
     * Only the exact string "true" counts, so "True" or an absent key gives false.
     */
    protected fun isTrue(map: Map<String, String>, key: String): Boolean {
        return map[key]?.let { it == TRUE } ?: false
    }

    /**
     * For example "12" gives 12 and an absent key gives -1, while a present non-numeric value
     * throws NumberFormatException from toInt.
     */
    protected fun unwrapInteger(map: Map<String, String>, key: String): Int {
        return map[key]?.toInt() ?: INVALID
    }

    protected fun unwrapString(map: Map<String, String>, key: String): String {
        return map[key] ?: UNKNOWN
    }

    companion object {
        const val TRUE = "true"
        const val HIGH = "high"
        const val INVALID = -1
        const val UNKNOWN = "Unknown"

        const val SOURCE_MESSAGE = 1

        const val SOURCE_METADATA = 2
    }
}
