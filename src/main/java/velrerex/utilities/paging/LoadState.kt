/*
 * States a paging load reports: done, loaded, loading, or failed.
 */
package velrerex.utilities.paging

sealed class LoadState {
    object Done : LoadState()
    object Loaded : LoadState()

    object Loading : LoadState()
    class Error(val msg: String?) : LoadState()
}
