/*
 * Callbacks from the favourite store row: change, delete or open details of the store, or retry.
 */
package app.profile

/**
 * The favourite store row's keys (ProfileAdapter), and calling the favourite store.
 */
interface ProfileNavigator {
    fun onChangeStore()
    fun onDeleteStore()
    fun onStoreDetails()
    fun onRetry()
}
