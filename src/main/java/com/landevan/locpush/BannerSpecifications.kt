/*
 * Parses a banner button's string map into a banner id, an area code and a url, and serves that
 * url as both the action data and the rich page url.
 */
package com.landevan.locpush

import java.util.HashMap

internal class BannerSpecifications(map: HashMap<String, String>) :
    LocpushSpecifications(map) {

    val bannerId: Int
    val areaCode: String
    val url: String

    init {
        bannerId = unwrapInteger(map, "banner_id")
        areaCode = unwrapString(map, "area_code")
        url = unwrapString(map, "url")
    }

    override val actionData: String
        get() = url

    override val richPageUrl: String
        get() = url

    companion object
}
