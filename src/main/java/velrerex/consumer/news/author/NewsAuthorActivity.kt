/*
 * Opens the author screen from either a full author object or only an author id, both carried as
 * intent extras. The hosted fragment is built from whichever extra is present, and the full author
 * takes priority over the id.
 */
package velrerex.consumer.news.author

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.ContainerActivity
import velrerex.consumer.data.news.info.EditorInfo

class NewsAuthorActivity : ContainerActivity<Fragment>() {

    companion object {
        const val EXTRA_AUTHOR = "author"
        const val EXTRA_AUTHOR_ID = "author_id"

        /**
         * Use this when only the id is known; the fragment is then built from the id alone.
         */
        fun start(context: Context, authorId: Long) {
            val intent = Intent(context, NewsAuthorActivity::class.java)
            intent.putExtra(EXTRA_AUTHOR_ID, authorId)
            context.startActivity(intent)
        }

        fun start(context: Context, author: EditorInfo) {
            val intent = Intent(context, NewsAuthorActivity::class.java)
            intent.putExtra(EXTRA_AUTHOR, author)
            context.startActivity(intent)
        }
    }

    /**
     * If the author extra is missing, the id extra is read instead. A missing id defaults to 0.
     */
    override fun initFragment(): Fragment {
        val author = intent.getParcelableExtra<EditorInfo>(EXTRA_AUTHOR)
            ?.let { NewsAuthorFragment.newInstance(it) }
        return author ?: NewsAuthorFragment.newInstance(intent.getLongExtra(EXTRA_AUTHOR_ID, 0))
    }
}
