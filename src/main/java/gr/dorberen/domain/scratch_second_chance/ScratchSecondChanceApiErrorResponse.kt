/*
 * Error body with an optional code and description, whose JSON adapter Moshi generates.
 */
package gr.dorberen.domain.scratch_second_chance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScratchSecondChanceApiErrorResponse(
    val errorCode: Int?,
    val description: String?
)
