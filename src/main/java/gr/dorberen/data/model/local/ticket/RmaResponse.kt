/*
 * Carries one nullable integer code, so callers must handle a missing value.
 */
package gr.dorberen.data.model.local.ticket

data class RmaResponse(
    val code: Int?
)
