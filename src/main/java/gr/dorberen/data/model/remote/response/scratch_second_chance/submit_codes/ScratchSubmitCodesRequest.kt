/*
 * Non-null request body: ssoToken, tickets to submit, and a checkCaptcha flag.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes

data class ScratchSubmitCodesRequest(
    val ssoToken: String,
    val secondChanceList: List<ScratchTicketRequest>,
    val checkCaptcha: Boolean
)
