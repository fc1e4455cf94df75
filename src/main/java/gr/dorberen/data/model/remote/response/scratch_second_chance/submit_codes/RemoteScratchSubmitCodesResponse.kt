/*
 * Every field is nullable; the mapper reads errorCode and the first ticket's codeStatus.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes

data class RemoteScratchSubmitCodesResponse(
    val ssoToken: String?,
    val overallStatus: String?,
    val errorCode: Long?,
    val secondChanceList: List<RemoteScratchTicket>?
)
