/*
 * Footer row holder that shows a progress bar while a page loads or more may follow, and a retry
 * button after an error.
 */
package velrerex.utilities.paging

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import velrerex.utilities.toVisibility
import velrerex.utilities.commonui.R

class LoadStateViewHolder(view: View, private val retryCallback: () -> Unit) : RecyclerView.ViewHolder(view) {

    private val progressBar: ProgressBar = view.findViewById(R.id.progressBar)!!
    private val retryButton: Button = view.findViewById(R.id.retryButton)!!

    init {
        retryButton.setOnClickListener { retryCallback() }
    }

    fun bind(loadState: LoadState) {
        // Loaded keeps the spinner visible too, because more pages can still follow; Done hides
        // both views.
        progressBar.visibility = (loadState == LoadState.Loading || loadState == LoadState.Loaded).toVisibility()
        retryButton.visibility = (loadState is LoadState.Error).toVisibility()
    }
}
