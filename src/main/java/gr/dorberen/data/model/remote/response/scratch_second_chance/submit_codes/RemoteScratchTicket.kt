/*
 * One reply ticket; its Int codeStatus is matched against the mapper's status constants.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes

data class RemoteScratchTicket(
    val secondChanceCode: String?,
    val codeStatus: Int?
)
