/*
 * One ticket to submit; unlike the reply, codeStatus here is a Long.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes

data class ScratchTicketRequest(
    val secondChanceCode: String,
    val codeStatus: Long,
    val codeSequence: String
)
