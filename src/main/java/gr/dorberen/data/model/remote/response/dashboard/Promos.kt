/*
 * Models a dashboard response's promo block as an optional banner list.
 */
package gr.dorberen.data.model.remote.response.dashboard

import gr.dorberen.data.model.remote.response.dashboard.games.Banner

data class Promos(
    val banners: ArrayList<Banner>?
)
