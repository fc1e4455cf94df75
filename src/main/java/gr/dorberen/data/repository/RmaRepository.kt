/*
 * Reads stored bet state by key from the _ionickv key-value table and uploads bets over the API,
 * each on the IO dispatcher. Reads yield null on any failure, and the upload reports success or
 * failure through ResultWrapper.
 */
package gr.dorberen.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import gr.dorberen.data.model.local.ticket.RmaResponse
import gr.dorberen.data.network.ResultWrapper
import gr.dorberen.data.network.RmaApiInterface
import gr.dorberen.room.RmaDatabase
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RmaRepository(val db: RmaDatabase, val rmaApiInterface: RmaApiInterface) {

    // region Database Operations

    suspend fun getBetProposals(): String? = withContext(Dispatchers.IO) {
        try {
            // The key is bound as a query parameter; a non-String result fails the cast and, like
            // any other exception, yields null.
            db.rmaDao().getValue(SimpleSQLiteQuery("SELECT value FROM _ionickv WHERE key = ?", arrayOf("betProposalStore__state"))) as String?
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getPlacedBets(): String? = withContext(Dispatchers.IO) {
        try {
            db.rmaDao().getStoredValue(SimpleSQLiteQuery("SELECT value FROM _ionickv WHERE key = ?", arrayOf("ticketStore__state"))) as String?
        } catch (e: Exception) {
            null
        }
    }

    // endregion

    // region API Requests

    suspend fun postAllBets(bets: String): ResultWrapper<RmaResponse> = withContext(Dispatchers.IO) {
        try {
            val response = rmaApiInterface.postAllBets(bets)
            val result = response.body()

            // An HTTP success with an empty body still counts as an error.
            if (response.isSuccessful && result != null) {
                ResultWrapper.Success(result)
            } else {
                ResultWrapper.Error(IOException())
            }
        } catch (e: Exception) {
            // Network or parsing exceptions become the Error cause, unlike the bare IOException
            // above.
            ResultWrapper.Error(e)
        }
    }

    // endregion
}
