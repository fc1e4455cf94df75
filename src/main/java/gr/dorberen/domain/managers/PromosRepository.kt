/*
 * Keeps this session's promos in memory; the value is null until something assigns it.
 */
package gr.dorberen.domain.managers

import gr.dorberen.data.model.remote.response.dashboard.Promos

/**
 * The promo banners of this session, which the promos screen pages through and the migration
 * screen checks before it opens that screen.
 */
class PromosRepository {
    var promos: Promos? = null
}
