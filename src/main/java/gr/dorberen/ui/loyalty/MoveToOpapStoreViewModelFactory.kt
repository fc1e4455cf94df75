/*
 * ViewModelProvider factory that builds the move-to-store page's view model, handing it the game
 * data manager it holds.
 */
package gr.dorberen.ui.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.jalvedor.GameDataManager
import gr.dorberen.ui.loyalty.movetoopapstore.MoveToOpapStoreViewModel

/** Creates the move-to-the-store page's view model. */
class MoveToOpapStoreViewModelFactory(private val gameHelper: GameDataManager) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws, so the unchecked cast below only ever returns this
        // model.
        if (modelClass != MoveToOpapStoreViewModel::class.java) throw IllegalArgumentException("Unknown ViewModel class")
        return MoveToOpapStoreViewModel(gameHelper) as T
    }
}
